// Stand-in for Minecraft's player entity.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
	private final GameProfile profile;

	/**
	 * Only a profile; Minecraft's also takes the level and position.
	 */
	public Player(GameProfile profile) { this.profile = profile; }

	public GameProfile m_36316_() { return profile; }
}
