package JS.killstreaks.kill_streaks.client;

import JS.killstreaks.kill_streaks.Config;
import JS.killstreaks.kill_streaks.KillStreakManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Provides the formatted name for the tab player list.
 */
@Mod.EventBusSubscriber(modid = "kill_streaks", value = Dist.CLIENT)
public class TabListHandler {

	/** Returns a formatted Component showing the player's name with their kill streak in tab. */
	public static Component getFormattedName(String playerName) {
		// A bare name is returned when this is disabled or the streak is 0, so callers always get
		// a component.
		if (!Config.showTabStreaks)
			return Component.m_237113_(playerName);

		int streak = KillStreakManager.getStreak(playerName);
		if (streak <= 0)
			return Component.m_237113_(playerName);

		// Uses the same thresholds as NameTagHandler (25 and up, 10 to 24, 1 to 9), so keep the
		// two in step.
		String color = streak >= 25 ? "\u00a7c" : streak >= 10 ? "\u00a76" : "\u00a7e";
		return Component.m_237113_(playerName + " " + color + "[" + streak + "]");
	}

	/** Sets each online player's tab-list name once a tick. */
	@SubscribeEvent
	public static void onClientTick(final TickEvent.ClientTickEvent event) {
		Minecraft mc = Minecraft.m_91087_();
		if (event.phase != TickEvent.Phase.END || mc.m_91403_() == null) return;
		for (PlayerInfo info : mc.m_91403_().m_105142_())
			info.m_105323_(getFormattedName(info.m_105312_().getName()));
	}
}
