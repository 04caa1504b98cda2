/*
 * Defines the overlay toggle key, which defaults to K and is active only in game. At the end of
 * each client tick it flips KillStreakOverlay.visible once for each queued press.
 */
package JS.killstreaks.kill_streaks.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "kill_streaks", value = Dist.CLIENT)
public class KeyBindings {
	public static final KeyMapping TOGGLE_OVERLAY = new KeyMapping(
		"key.kill_streaks.toggle_overlay",
		KeyConflictContext.IN_GAME,
		InputConstants.Type.KEYSYM,
		GLFW.GLFW_KEY_K,
		"key.categories.kill_streaks"
	);

	@SubscribeEvent
	public static void onClientTick(final TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		// Loops instead of checking once, so no queued press is lost. Two presses in one tick
		// toggle twice and leave visibility unchanged.
		while (TOGGLE_OVERLAY.m_90859_()) {
			KillStreakOverlay.visible = !KillStreakOverlay.visible;
		}
	}
}
