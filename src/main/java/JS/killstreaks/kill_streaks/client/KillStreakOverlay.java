/*
 * Draws a translucent leaderboard box at the top-left of the HUD. It lists up to
 * Config.overlayMaxEntries positive streaks from KillStreakManager, highest first. It draws only
 * while both the key-toggled visible flag and Config.showOverlay are true.
 */
package JS.killstreaks.kill_streaks.client;

import JS.killstreaks.kill_streaks.Config;
import JS.killstreaks.kill_streaks.KillStreakManager;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * HUD overlay that shows the top kill streaks in the top-left corner.
 * Toggleable via keybind (default: K).
 */
@Mod.EventBusSubscriber(modid = "kill_streaks", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KillStreakOverlay {
	/**
	 * A switch for this session only, flipped by KeyBindings. It starts true and is never written
	 * to the config.
	 */
	public static boolean visible = true;

	public static final IGuiOverlay HUD = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
		if (!visible || !Config.showOverlay)
			return;

		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91066_.f_92062_)
			return;

		List<Map.Entry<String, Integer>> top = KillStreakManager.getTop(Config.overlayMaxEntries);
		Font font = mc.f_91062_;
		int x = 6;
		int y = 6;
		int lineHeight = 10;
		int width = 140;
		// One title row plus one row per entry, or one row for the empty message. Three entries
		// give 14 + 30 = 44 pixels, so the box spans y 6 to 50.
		int height = 14 + (top.isEmpty() ? lineHeight : top.size() * lineHeight);

		// Background
		guiGraphics.m_280509_(x, y, x + width, y + height, 0x88000000);

		// Title
		guiGraphics.m_280488_(font, "\u00a76\u00a7lKill Streaks", x + 4, y + 3, 0xFFFFFF);

		if (top.isEmpty()) {
			guiGraphics.m_280488_(font, "\u00a77No streaks yet", x + 4, y + 3 + lineHeight, 0xAAAAAA);
		} else {
			for (int i = 0; i < top.size(); i++) {
				Map.Entry<String, Integer> entry = top.get(i);
				String color;
				// Each of the first three ranks gets its own color code for the number, and later
				// ranks share one. The name keeps the 0xE0E0E0 base color.
				if (i == 0) color = "\u00a7e";
				else if (i == 1) color = "\u00a77";
				else if (i == 2) color = "\u00a76";
				else color = "\u00a7f";

				String line = (i + 1) + ". " + entry.getKey() + " " + color + entry.getValue();
				guiGraphics.m_280488_(font, line, x + 4, y + 3 + lineHeight * (i + 1), 0xE0E0E0);
			}
		}
	};

	@SubscribeEvent
	public static void register(RegisterGuiOverlaysEvent event) {
		event.registerAboveAll("kill_streaks_hud", HUD);
	}
}
