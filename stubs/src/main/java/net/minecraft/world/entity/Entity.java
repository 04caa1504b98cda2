// Stand-in for Minecraft's entity: prints the sounds it plays.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;

public class Entity {
	public void m_5496_(SoundEvent sound, float volume, float pitch) { System.out.println("[sound] " + sound); }
}
