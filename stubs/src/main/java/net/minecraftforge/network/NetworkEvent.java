// Stand-in for Forge's network context.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;

public class NetworkEvent {
	public static class Context {
		public void enqueueWork(Runnable work) { Minecraft.m_91087_().execute(work); }

		/**
		 * Does nothing here.
		 */
		public void setPacketHandled(boolean handled) {
		}
	}
}
