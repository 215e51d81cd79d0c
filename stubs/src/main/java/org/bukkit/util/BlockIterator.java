// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/** The blocks along a player's line of sight from the eyes, nearest first, up to a distance. */
public class BlockIterator implements Iterator<Block> {
	private final Iterator<Block> blocks;

	public BlockIterator(Entity entity, int maxDistance) {
		Location l = entity.getLocation();
		double yaw = Math.toRadians(l.getYaw()), pitch = Math.toRadians(l.getPitch());
		// Yaw 0 faces +z and 90 faces -x; pitch 90 looks straight down. The eyes are 1.62 above the feet.
		double[] start = { l.getX(), l.getY() + 1.62, l.getZ() };
		double[] direction = { -Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch) };
		int[] cell = new int[3], step = new int[3];
		double[] next = new double[3], delta = new double[3];
		for (int i = 0; i < 3; i++) {
			cell[i] = (int) Math.floor(start[i]);
			step[i] = direction[i] > 0 ? 1 : -1;
			delta[i] = Math.abs(1 / direction[i]);
			// How far along the line the first block boundary of this axis lies.
			next[i] = direction[i] == 0 ? Double.POSITIVE_INFINITY : (direction[i] > 0 ? cell[i] + 1 - start[i] : start[i] - cell[i]) * delta[i];
		}
		List<Block> passed = new ArrayList<Block>();
		for (double distance = 0; distance <= maxDistance;) {
			passed.add(l.getWorld().getBlockAt(cell[0], cell[1], cell[2]));
			int axis = next[0] < next[1] ? (next[0] < next[2] ? 0 : 2) : (next[1] < next[2] ? 1 : 2);
			distance = next[axis];
			cell[axis] += step[axis];
			next[axis] += delta[axis];
		}
		blocks = passed.iterator();
	}

	public boolean hasNext() {
		return blocks.hasNext();
	}

	public Block next() {
		return blocks.next();
	}
}
