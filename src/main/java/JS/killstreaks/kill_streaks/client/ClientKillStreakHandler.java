package JS.killstreaks.kill_streaks.client;

import JS.killstreaks.kill_streaks.Config;
import JS.killstreaks.kill_streaks.KillStreakManager;
import JS.killstreaks.kill_streaks.server.packets.SyncStreaksPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side initialization for kill streaks.
 */
@Mod.EventBusSubscriber(modid = "kill_streaks", value = Dist.CLIENT)
public class ClientKillStreakHandler {
	/** The local player's streak at the last tick; -1 before the first. */
	private static int lastStreak = -1;

	/** Registers the sync packet. */
	public static void init() {
		// init is not an event handler, so it has to be called explicitly during client setup.
		SyncStreaksPacket.register();
	}

	/** Shows a title and plays a sound when the local player's streak reaches 10 or 25. */
	@SubscribeEvent
	public static void onClientTick(final TickEvent.ClientTickEvent event) {
		Minecraft mc = Minecraft.m_91087_();
		if (event.phase != TickEvent.Phase.END || mc.f_91074_ == null) return;
		int streak = KillStreakManager.getStreak(mc.f_91074_.m_36316_().getName());
		// A streak loaded with the world is where counting starts, not a milestone.
		int previous = lastStreak < 0 ? streak : lastStreak;
		lastStreak = streak;
		String color = streak >= 25 && previous < 25 ? "\u00a7c" : streak >= 10 && previous < 10 ? "\u00a76" : null;
		if (color == null) return;
		if (Config.milestoneMessages)
			mc.f_91065_.m_168714_(Component.m_237113_(color + streak + " Kill Streak!"));
		if (Config.playSound)
			mc.f_91074_.m_5496_(SoundEvents.f_12275_, 1.0F, 1.0F);
	}
}
