/*
 * Checks the place command and its alias from the player's starting spot. It covers where normal
 * and "+" stands go, what the place event carries, and the answer to each kind of bad input.
 */
package eu.ixvivia.LittleBlocksRecoded;

import static org.junit.jupiter.api.Assertions.assertEquals;

import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockPlaceEvent;
import eu.ixvivia.LittleBlocksRecoded.api.PlaceType;

import java.io.File;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlockCreatorTest {

	@Test
	void placesStandsOnTheTargetedBlockAndAnswersBadInput(@TempDir File folder) throws Exception {
		Game game = new Game(folder, null);
		// The player stands at 0.5 64 0.5 and looks at the grass block 0 63 2.
		assertEquals("Player: Placed stone at 0 63 2\n", game.run("/slb 1"));
		assertEquals("Player: Placed wool at 0 63 2\n", game.run("/setlittleblock 35 14"));
		// "+" raises the placement one block, to 0 64 2, and makes the stand small. A small stand
		// sits 0.70 under its block (64 - 0.7 = 63.30), while a normal one sits 0.40 under (63 -
		// 0.4 = 62.60).
		assertEquals("Player: Placed stone at 0 64 2\n", game.run("/slb 1 0 +"));
		String stands = game.run("list");
		// Three stands plus the player's own line.
		assertEquals(4, stands.split("\n").length);
		Game.assertContains(stands, "ARMOR_STAND 0.50 62.60 2.50 0.0 STONE:0 normal ");
		Game.assertContains(stands, "ARMOR_STAND 0.50 62.60 2.50 0.0 WOOL:14 normal ");
		Game.assertContains(stands, "ARMOR_STAND 0.50 63.30 2.50 0.0 STONE:0 small ");

		LittleBlockPlaceEvent placed = (LittleBlockPlaceEvent) game.events.get(1);
		assertEquals("Player", placed.getPlayer().getName());
		assertEquals(PlaceType.COMMAND, placed.getPlaceType());
		assertEquals(Material.WOOL, placed.getStack().getType());
		assertEquals(14, placed.getStack().getDurability());
		// The event's location is the stand's position one block higher: 62.60 + 1 = 63.60.
		assertEquals("0.50 63.60 2.50", Game.at(placed.getLocation()));

		assertEquals("Player: Usage: /slb <id> [data] [+]\n", game.run("/slb"));
		// Id 264 is an item rather than a block, and 999 has no material; both get the same
		// answer.
		assertEquals("Player: Please use blocks.\nPlayer: Please use blocks.\n", game.run("/slb 264", "/slb 999"));
		assertEquals("Player: Please use a number.\n", game.run("/slb stone"));
		// The data error is followed by the command's usage, with the label that was typed.
		assertEquals("Player: x is an invalid data number\nPlayer: /slb <id> [data] [+]\n", game.run("/slb 1 x"));
		// Pitch -90 looks straight up, so no block is in reach.
		assertEquals("Player: Please target a block\n", game.run("tp 0.5 64 0.5 0 -90", "/slb 1"));
		// Without the slash the line goes to the console, whose messages carry no name.
		assertEquals("You must be a player!\n", game.run("slb 1"));
		// Only the three good placements raised events.
		assertEquals(3, game.events.size());
	}
}
