// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class Entity {
	private Location location;
	private String customName;
	private boolean dead;

	protected Entity(Location location) {
		this.location = location.clone();
	}

	public abstract EntityType getType();

	/** @return a new copy of the entity's location, which the caller may change */
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}
}
