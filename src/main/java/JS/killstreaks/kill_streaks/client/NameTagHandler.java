/*
 * Appends a player's streak in brackets to their rendered nametag when the nametag setting is on
 * and the streak is positive. It uses the same three color bands as the tab list.
 */
package JS.killstreaks.kill_streaks.client;

import JS.killstreaks.kill_streaks.Config;
import JS.killstreaks.kill_streaks.KillStreakManager;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Appends a kill streak indicator to player nametags.
 */
@Mod.EventBusSubscriber(modid = "kill_streaks", value = Dist.CLIENT)
public class NameTagHandler {
	@SubscribeEvent
	public static void onRenderNameTag(RenderNameTagEvent event) {
		if (!Config.showNameTagStreaks)
			return;

		if (event.getEntity() instanceof Player player) {
			int streak = KillStreakManager.getStreak(player.m_36316_().getName());
			if (streak <= 0)
				return;

			// The bands are 25 and above, 10 to 24, and 1 to 9. A streak of 12 renders as the
			// name, a space, and [12] in the middle band's color.
			String color = streak >= 25 ? "\u00a7c" : streak >= 10 ? "\u00a76" : "\u00a7e";
			MutableComponent addition = Component.m_237113_(" " + color + "[" + streak + "]");
			event.setContent(event.getOriginalContent().m_6881_().m_7220_(addition));
		}
	}
}
