// Stand-in for Minecraft's key mapping, with Forge's constructor.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
	public final String name, category;
	public final int key;
	private int clickCount;

	/**
	 * Context and input type are ignored; Forge's constructor keeps both.
	 */
	public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
	}

	public void click() { clickCount++; }

	public boolean m_90859_() { return clickCount > 0 && clickCount-- > 0; }
}
