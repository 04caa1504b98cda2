/*
 * Carries the whole name-to-streak map from the server to clients on the kill_streaks:sync
 * channel. sendToAll wraps KillStreakManager.getAllStreaks in a packet. encode writes it as string
 * keys with int values, and the buffer constructor reads it back. handle then replaces the
 * client's streaks.
 */
package JS.killstreaks.kill_streaks.server.packets;

import JS.killstreaks.kill_streaks.KillStreakManager;

import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class SyncStreaksPacket {

    private final Map<String, Integer> streaks;

    public SyncStreaksPacket(Map<String, Integer> streaks) {
        this.streaks = streaks;
    }

    public SyncStreaksPacket(FriendlyByteBuf buf) {
        // Must mirror encode: per entry, a key via m_130277_, then an int.
        this.streaks = buf.m_236847_(FriendlyByteBuf::m_130277_, FriendlyByteBuf::readInt);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_236831_(streaks, FriendlyByteBuf::m_130070_, FriendlyByteBuf::writeInt);
    }

    public static void handle(SyncStreaksPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the replacement on the main thread rather than the network thread.
        ctx.get().enqueueWork(() -> KillStreakManager.setAllStreaks(msg.streaks));
        ctx.get().setPacketHandled(true);
    }

    /**
     * Both version checks accept anything, so a differing protocol version never blocks the
     * channel.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(
                    new ResourceLocation("kill_streaks", "sync"))
            .clientAcceptedVersions(version -> true)
            .serverAcceptedVersions(version -> true)
            .networkProtocolVersion(() -> "1")
            .simpleChannel();

    public static void sendToAll() {
        CHANNEL.send(PacketDistributor.ALL.noArg(),
                new SyncStreaksPacket(KillStreakManager.getAllStreaks()));
    }

    public static void register() {
        // Discriminator 0 identifies this message; delivery is server-to-client only.
        CHANNEL.registerMessage(0, SyncStreaksPacket.class,
                SyncStreaksPacket::encode, SyncStreaksPacket::new, SyncStreaksPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }
}
