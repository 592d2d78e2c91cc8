// Bukkit stand-in.
package org.bukkit;

public enum Material {
	AIR, BREAD, DIAMOND, STONE;

	public static Material getMaterial(String name) {
		// Unknown names throw here, whereas Bukkit's getMaterial returns null.
		return valueOf(name);
	}
}
