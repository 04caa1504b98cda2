// Stand-in for Forge's packet channel, delivering to the client in this process.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.*;

public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Class<?>, Integer> indices = new HashMap<>();
	private final Map<Integer, Message<?>> messages = new HashMap<>();

	public SimpleChannel(ResourceLocation name) { this.name = name; }

	private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	/**
	 * The direction is ignored.
	 */
	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
		indices.put(type, index);
		messages.put(index, new Message<>(encoder, decoder, handler));
	}

	/**
	 * Ignores the target: encodes, prints the size, then decodes and handles at once in this
	 * process.
	 */
	@SuppressWarnings("unchecked")
	public <M> void send(PacketDistributor target, M message) {
		int index = indices.get(message.getClass());
		FriendlyByteBuf buf = new FriendlyByteBuf();
		buf.writeByte(index);
		((Message<M>) messages.get(index)).encoder.accept(message, buf);
		System.out.println("[packet] " + name + " #" + index + ", " + buf.readableBytes() + " bytes");
		Message<M> received = (Message<M>) messages.get((int) buf.readByte());
		NetworkEvent.Context context = new NetworkEvent.Context();
		received.handler.accept(received.decoder.apply(buf), () -> context);
	}
}
