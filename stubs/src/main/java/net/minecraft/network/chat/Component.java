// Stand-in for Minecraft's chat text.
package net.minecraft.network.chat;

public interface Component {
	static MutableComponent m_237113_(String text) { return new MutableComponent(text); }

	MutableComponent m_6881_();
}
