package JS.killstreaks.kill_streaks.client;

import JS.killstreaks.kill_streaks.server.packets.SyncStreaksPacket;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side initialization for kill streaks.
 */
@Mod.EventBusSubscriber(modid = "kill_streaks", value = Dist.CLIENT)
public class ClientKillStreakHandler {

	/** Registers the sync packet. */
	public static void init() {
		// init is not an event handler, so it has to be called explicitly during client setup.
		SyncStreaksPacket.register();
	}
}
