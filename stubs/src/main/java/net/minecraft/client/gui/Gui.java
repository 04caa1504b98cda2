// Stand-in for Minecraft's in-game GUI: prints titles.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
	public void m_168714_(Component title) { System.out.println("[title] " + title); }
}
