// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** One block of a world, as it was when the world handed it out. */
public class Block {
	private final World world;
	private final int x, y, z;
	private final Material type;
	private final byte data;

	public Block(World world, int x, int y, int z, Material type, byte data) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	public Location getLocation() {
		return new Location(world, x, y, z, 0, 0);
	}
}
