// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
	private ItemStack helmet;
	private boolean small;

	public ArmorStand(Location location) {
		super(location);
	}

	@Override
	public EntityType getType() {
		return EntityType.ARMOR_STAND;
	}

	/** @return the helmet, or an AIR stack when the stand wears none */
	public ItemStack getHelmet() {
		return helmet != null ? helmet : new ItemStack(Material.AIR, 1, (short) 0);
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public boolean isSmall() {
		return small;
	}

	public void setSmall(boolean small) {
		this.small = small;
	}

	/** This stand-in draws nothing, so visibility changes nothing. */
	public void setVisible(boolean visible) {
	}

	/** This stand-in has no physics: every stand stays where it is put. */
	public void setGravity(boolean gravity) {
	}
}
