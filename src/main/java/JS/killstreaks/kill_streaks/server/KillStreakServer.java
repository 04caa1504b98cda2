/*
 * Keeps kill streaks on the server in step with Forge events. Streak data is loaded when the
 * server starts and saved when it stops. A player death updates KillStreakManager and then
 * broadcasts the full table through SyncStreaksPacket. registerPackets must run before the first
 * broadcast.
 */
package JS.killstreaks.kill_streaks.server;

import JS.killstreaks.kill_streaks.KillStreakManager;
import JS.killstreaks.kill_streaks.server.packets.SyncStreaksPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "kill_streaks")
public class KillStreakServer {

    public static void init() {
        MinecraftForge.EVENT_BUS.register(KillStreakServer.class);
    }

    public static void registerPackets() {
        SyncStreaksPacket.register();
    }

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        KillStreakManager.load(event.getServer());
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        KillStreakManager.save(event.getServer());
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Only player deaths count; other living entities are ignored.
        if (!(event.getEntity() instanceof ServerPlayer victim)) return;

        // If the death source yields no ServerPlayer, nothing changes and nothing is sent.
        if (event.getSource().m_7639_() instanceof ServerPlayer killer) {
            // Streaks are keyed by these name strings, so a self-kill is detected by equal names.
            String killerName = killer.m_36316_().getName();
            String victimName = victim.m_36316_().getName();

            // A player killing themselves only loses their streak
            if (killerName.equals(victimName)) {
                KillStreakManager.reset(killerName);
            } else {
                KillStreakManager.increment(killerName);
                KillStreakManager.reset(victimName);
            }
            // Every player-caused death broadcasts the whole map, not just the changed entries.
            SyncStreaksPacket.sendToAll();
        }
    }
}
