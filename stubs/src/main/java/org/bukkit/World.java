// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** A flat world: below y 64 every block is grass and above it air, unless a block was set there. */
public class World {
	private final List<Entity> entities = new ArrayList<Entity>();
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public Block getBlockAt(int x, int y, int z) {
		Block block = blocks.get(x + " " + y + " " + z);
		return block != null ? block : new Block(this, x, y, z, y < 64 ? Material.GRASS : Material.AIR, (byte) 0);
	}

	void setBlock(Block block) {
		Location l = block.getLocation();
		blocks.put((int) l.getX() + " " + (int) l.getY() + " " + (int) l.getZ(), block);
	}

	/** Armor stands are the one kind of entity that this stand-in spawns. */
	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new ArmorStand(location);
		add(entity);
		return entity;
	}

	void add(Entity entity) {
		entities.add(entity);
	}

	/** @return a new list of the entities that were not removed */
	public List<Entity> getEntities() {
		entities.removeIf(Entity::isDead);
		return new ArrayList<Entity>(entities);
	}
}
