// Stand-in for Minecraft's client connection.
package net.minecraft.client.multiplayer;

import java.util.*;

public class ClientPacketListener {
	private final Collection<PlayerInfo> players = new ArrayList<>();

	/**
	 * Callers add entries directly; Minecraft fills it from packets.
	 */
	public Collection<PlayerInfo> m_105142_() { return players; }
}
