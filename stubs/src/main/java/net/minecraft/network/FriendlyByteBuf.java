// Stand-in for Minecraft's packet buffer, a Netty ByteBuf.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.*;

import io.netty.buffer.*;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
	public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); }

	/**
	 * Lengths and map sizes here are four-byte ints; Minecraft writes VarInts and caps string
	 * length.
	 */
	public FriendlyByteBuf m_130070_(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		writeInt(bytes.length).writeBytes(bytes);
		return this;
	}

	public String m_130277_() { return readCharSequence(readInt(), StandardCharsets.UTF_8).toString(); }

	public <K, V> void m_236831_(Map<K, V> map, BiConsumer<FriendlyByteBuf, K> keyWriter, BiConsumer<FriendlyByteBuf, V> valueWriter) {
		writeInt(map.size());
		map.forEach((key, value) -> {
			keyWriter.accept(this, key);
			valueWriter.accept(this, value);
		});
	}

	public <K, V> Map<K, V> m_236847_(Function<FriendlyByteBuf, K> keyReader, Function<FriendlyByteBuf, V> valueReader) {
		Map<K, V> map = new HashMap<>();
		for (int i = readInt(); i > 0; i--)
			map.put(keyReader.apply(this), valueReader.apply(this));
		return map;
	}
}
