/*
 * Drives the move command on the newest little block: axis steps and turns with their messages and
 * event, the answers to bad input, the button menu shown without arguments, and "here", which
 * brings the block to the player.
 */
package eu.ixvivia.LittleBlocksRecoded;

import static org.junit.jupiter.api.Assertions.assertEquals;

import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockMoveEvent;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlockMoverTest {

	@Test
	void movesAndTurnsTheNewestBlock(@TempDir File folder) throws Exception {
		Game game = new Game(folder, "messages:\n  move:\n    enabled: true\n");
		assertEquals("Player: No blocks saved.\n", game.run("/mlb x 1"));
		game.run("/slb 1");
		// A good move gets its message and no usage after it.
		assertEquals("Player: Moved stone to 1 63 2\n", game.run("/movelittleblock x 1"));
		// Message coordinates drop the fractions of the event-frame location, so 1.50 62.60 3.00
		// shows as 1 62 3.
		assertEquals("Player: Moved stone to 1 62 2\nPlayer: Moved stone to 1 62 3\n", game.run("/mlb y -1", "/mlb z 0.5"));
		game.run("/mlb rot 90");
		// The moves added 1, -1 and 0.5 to the stand's 0.50 62.60 2.50, and the turn took its yaw
		// from 0 to 90.
		Game.assertContains(game.run("list"), "ARMOR_STAND 1.50 61.60 3.00 90.0 STONE:0");

		LittleBlockMoveEvent moved = (LittleBlockMoveEvent) game.events.get(1);
		assertEquals("Player", moved.getPlayer().getName());
		assertEquals("0.50 63.60 2.50", Game.at(moved.getFrom()));
		// The event's locations are one block above the stand, as with placing.
		assertEquals("1.50 63.60 2.50", Game.at(moved.getTo()));

		assertEquals("Player: Please use a number\n", game.run("/mlb x a"));
		// With a known axis but no value the usage includes "here"; with an unknown axis it does
		// not.
		assertEquals("Player: Usage: /mlb <x | y | z | rot | here> [value]\n", game.run("/mlb x"));
		assertEquals("Player: Usage: /mlb <x | y | z | rot> <value>\n", game.run("/mlb up 1"));
	}

	@Test
	void showsAButtonForEachMove(@TempDir File folder) throws Exception {
		Game game = new Game(folder, null);
		game.run("/slb 1");
		assertEquals("Player:  \nPlayer: X+  [/mlb x 0.1]\nPlayer: X-  [/mlb x -0.1]\nPlayer: Y+  [/mlb y 0.1]\nPlayer: Y-  [/mlb y -0.1]\n"
				+ "Player: Z+  [/mlb z 0.1]\nPlayer: Z- [/mlb z -0.1]\nPlayer: Rot+  [/mlb rot 5]\nPlayer: Rot- [/mlb rot -5]\n"
				+ "Player: Here [/mlb here]\nPlayer:  \n", game.run("/mlb"));
	}

	@Test
	void bringsTheNewestBlockToThePlayer(@TempDir File folder) throws Exception {
		Game game = new Game(folder, null);
		game.run("/slb 1", "tp 3.5 64 3.5", "/mlb here");
		// From 3.5 64 3.5 a normal stand comes to x and z plus 0.5, and 1.40 below the player's
		// feet.
		Game.assertContains(game.run("list"), "ARMOR_STAND 4.00 62.60 4.00 0.0 STONE:0 normal");
		game.run("/slb 1 0 +", "tp 0.5 64 0.5", "/mlb here");
		// The newest stand is now the small one, and it comes to 0.70 below the feet instead.
		Game.assertContains(game.run("list"), "ARMOR_STAND 1.00 63.30 1.00 0.0 STONE:0 small");
	}
}
