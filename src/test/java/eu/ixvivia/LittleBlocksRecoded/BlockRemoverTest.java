/*
 * Checks removing the newest little block, with its message and event. It also checks removing by
 * radius, where only-owners-remove limits a player without the bypass permission to its own
 * blocks.
 */
package eu.ixvivia.LittleBlocksRecoded;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockRemoveEvent;
import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockRemoveRadiusEvent;

import java.io.File;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlockRemoverTest {

	@Test
	void removesTheNewestBlock(@TempDir File folder) throws Exception {
		Game game = new Game(folder, null);
		assertEquals("Player: No blocks saved.\n", game.run("/rlb"));
		game.run("/slb 1", "/slb 2");
		assertEquals("Player: Removed grass at 0 63 2\n", game.run("/removelittleblock"));
		String stands = game.run("list");
		// The stone stand and the player remain.
		assertEquals(2, stands.split("\n").length);
		Game.assertContains(stands, "STONE:0");

		LittleBlockRemoveEvent removed = (LittleBlockRemoveEvent) game.events.get(2);
		assertEquals("Player", removed.getPlayer().getName());
		assertEquals(Material.GRASS, removed.getStack().getType());
		assertEquals("0.50 63.60 2.50", Game.at(removed.getLocation()));

		// After the stone the list is used up.
		assertEquals("Player: Removed stone at 0 63 2\nPlayer: No blocks saved.\n", game.run("/rlb", "/rlb"));
	}

	@Test
	void removesBlocksWithinARadiusThatTheOwnerPlaced(@TempDir File folder) throws Exception {
		Game game = new Game(folder, "only-owners-remove: true\n");
		// Other joins at the same spot and places grass on top of Player's stone.
		game.run("/slb 1", "player Other", "/slb 2", "perm littleblocks.bypassowner false");
		// The stands are 2.44 from the players; Other may not remove the one Player placed.
		assertEquals("Other: Removed 1 block\n", game.run("/rlb 10"));
		// The one stand left belongs to Player.
		assertEquals("Other: No blocks found\n", game.run("/rlb 10"));
		LittleBlockRemoveRadiusEvent removed = (LittleBlockRemoveRadiusEvent) game.events.get(2);
		assertEquals("Other", removed.getPlayer().getName());
		assertEquals(Material.GRASS, removed.getBlocks().get(0).getHelmet().getType());

		// Back as Player, a radius of 2 falls short of 2.44, and a word is refused as a radius.
		assertEquals("Player: No blocks found\nPlayer: Please use a number\n", game.run("player Player", "/rlb 2", "/rlb ten"));
		game.run("/slb 2");
		// A radius of 3 reaches both stands: Player's stone and the new grass.
		assertEquals("Player: Removed 2 blocks\n", game.run("/rlb 3"));
		// Index 6 is reached only because commands that removed nothing raised events too.
		assertEquals(2, ((LittleBlockRemoveRadiusEvent) game.events.get(6)).getBlocks().size());
		assertFalse(game.run("list").contains("ARMOR_STAND"));
	}
}
