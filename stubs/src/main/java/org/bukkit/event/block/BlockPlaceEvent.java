// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

/** Fired once the block stands in the world; when cancelled, the server takes it out again. */
public class BlockPlaceEvent extends Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final Block placed;
	private final Player player;

	public BlockPlaceEvent(Block placed, Player player) {
		this.placed = placed;
		this.player = player;
	}

	public Block getBlock() {
		return placed;
	}

	public Player getPlayer() {
		return player;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
