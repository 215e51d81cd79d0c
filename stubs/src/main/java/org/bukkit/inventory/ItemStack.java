// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final short durability;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	/** @return the damage value, which for a block is its data */
	public short getDurability() {
		return durability;
	}
}
