// Stand-in for blaze3d's input kinds.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public enum Type { KEYSYM }
}
