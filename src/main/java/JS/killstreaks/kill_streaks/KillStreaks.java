/*
 * Entry point of the kill_streaks mod. Constructing it registers the config spec. As a mod-bus
 * subscriber, its static handlers start the server side (init, then packet registration) at common
 * setup, and the client handler at client setup.
 */
package JS.killstreaks.kill_streaks;

import JS.killstreaks.kill_streaks.client.ClientKillStreakHandler;
import JS.killstreaks.kill_streaks.server.KillStreakServer;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod("kill_streaks")
@Mod.EventBusSubscriber(modid = "kill_streaks", bus = Mod.EventBusSubscriber.Bus.MOD)
public class KillStreaks {
	public KillStreaks() {
		// The CLIENT type means the file is kill_streaks-client.toml in the config folder.
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
	}

	@SubscribeEvent
	public static void onCommonSetup(final FMLCommonSetupEvent event) {
		KillStreakServer.init();
		KillStreakServer.registerPackets();
	}

	@SubscribeEvent
	public static void onClientSetup(final FMLClientSetupEvent event) {
		ClientKillStreakHandler.init();
	}
}
