// Stand-in for Minecraft's appendable chat text.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
	private String text;

	MutableComponent(String text) { this.text = text; }

	@Override
	public MutableComponent m_6881_() { return new MutableComponent(text); }

	/**
	 * Concatenates text; Minecraft keeps the sibling as a separate part.
	 */
	public MutableComponent m_7220_(Component sibling) {
		text += sibling;
		return this;
	}

	@Override
	public String toString() { return text; }
}
