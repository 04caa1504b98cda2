// Stand-in for Minecraft's tab-list entry.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;

/**
 * Keeps only the profile and tab-list name.
 */
public class PlayerInfo {
	private final GameProfile profile;
	private Component tabListDisplayName;

	public PlayerInfo(GameProfile profile) { this.profile = profile; }

	public GameProfile m_105312_() { return profile; }

	public void m_105323_(Component name) { tabListDisplayName = name; }

	public Component m_105342_() { return tabListDisplayName; }
}
