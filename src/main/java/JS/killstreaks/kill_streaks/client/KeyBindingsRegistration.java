/*
 * Registers the overlay toggle mapping from KeyBindings with Forge on the mod event bus, on the
 * client only, so the mapping can be polled each tick.
 */
package JS.killstreaks.kill_streaks.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "kill_streaks", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class KeyBindingsRegistration {
	@SubscribeEvent
	public static void onRegisterKeyMappings(final RegisterKeyMappingsEvent event) {
		event.register(KeyBindings.TOGGLE_OVERLAY);
	}
}
