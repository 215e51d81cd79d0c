// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), GLASS(20), WOOL(35), DIAMOND(264);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/** Ids below 256 are blocks, air too; the rest are items. */
	public boolean isBlock() {
		return id < 256;
	}

	/** @return the material with that game id, or null for an id this stand-in does not know */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id)
				return material;
		}
		return null;
	}
}
