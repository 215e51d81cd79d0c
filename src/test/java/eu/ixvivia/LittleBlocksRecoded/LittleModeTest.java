/*
 * Checks the two little mode toggles, in which blocks placed by hand become little blocks, normal
 * or small. Also checks that clicking a little block leaves its helmet on.
 */
package eu.ixvivia.LittleBlocksRecoded;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockPlaceEvent;
import eu.ixvivia.LittleBlocksRecoded.api.PlaceType;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LittleModeTest {

	@Test
	void togglesOneModeAtATime(@TempDir File folder) throws Exception {
		Game game = new Game(folder, null);
		assertEquals("Player: LittleMode enabled\nPlayer: LittleMode [+] enabled\n", game.run("/littlemode", "/littlemode +"));
		// Turning one mode on turned the other off.
		assertEquals("Player: LittleMode enabled\nPlayer: LittleMode [+] enabled\n", game.run("/littlemode", "/littlemode +"));
		assertEquals("Player: LittleMode [+] disabled\n", game.run("/littlemode +"));
		// Any other argument, or more than one, gets the usage.
		assertEquals("Player: Usage: /littlemode [+]\nPlayer: Usage: /littlemode [+]\n", game.run("/littlemode -", "/littlemode + +"));
		assertEquals("You must be a player!\n", game.run("littlemode"));
	}

	@Test
	void turnsBlocksPlacedByHandIntoLittleBlocks(@TempDir File folder) throws Exception {
		Game game = new Game(folder, null);
		// With no mode on, the block is placed as usual and no stand appears.
		assertEquals("Player placed STONE at 0 64 2\n", game.run("place 1"));
		assertFalse(game.run("list").contains("ARMOR_STAND"));

		// In little mode the server's placement is cancelled and a stand wearing the wool takes
		// its place. The stone at 0 64 2 is still in the way, so the stand is at z 1.5.
		assertEquals("Player: LittleMode enabled\nThe placement was cancelled.\n", game.run("/littlemode", "place 35 14"));
		Game.assertContains(game.run("list"), "ARMOR_STAND 0.50 62.60 1.50 0.0 WOOL:14 normal");
		// Index 0, because the placement made before little mode raised no event.
		LittleBlockPlaceEvent placed = (LittleBlockPlaceEvent) game.events.get(0);
		assertEquals(PlaceType.LITTLE_MODE, placed.getPlaceType());

		game.run("/littlemode +", "place 1");
		// In plus mode the same placement gives a small stand, 0.70 higher than the normal one.
		Game.assertContains(game.run("list"), "ARMOR_STAND 0.50 63.30 1.50 0.0 STONE:0 small");
	}

	@Test
	void keepsTheHelmetOfAClickedLittleBlock(@TempDir File folder) throws Exception {
		Game game = new Game(folder, null);
		game.run("/slb 1", "click");
		// The server removes the helmet unless a handler cancels the click, so the helmet still
		// listed shows the plugin cancelled it.
		Game.assertContains(game.run("list"), "ARMOR_STAND 0.50 62.60 2.50 0.0 STONE:0");
	}
}
