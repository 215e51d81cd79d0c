/*
 * Checks that enabling writes a default config.yml, and that an edited message is both used and
 * kept in the file. Also checks that every command only answers with a refusal once its permission
 * is off.
 */
package eu.ixvivia.LittleBlocksRecoded;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LittleBlocksTest {

	@Test
	void writesTheConfigAndKeepsWhatWasEdited(@TempDir File folder) throws Exception {
		File config = new File(folder, "LittleBlocks/config.yml");
		new Game(folder, null);
		String written = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertTrue(written.startsWith("# LittleBlocks by ExampleAuthor\nmessages:\n  set:\n    enabled: true\n"), written);
		Game.assertContains(written, "  littlemodeplus:\n    enable: '&7LittleMode [+] &aenabled'\n    disable: '&7LittleMode [+] &cdisabled'\n"
				+ "only-owners-remove: false\nsend-update-message: true\n");

		// The same folder is reused, so this second enable reads the written config with the
		// placement message changed.
		Game game = new Game(folder, written.replace("&aPlaced", "&bPut"));
		assertEquals("Player: Put stone at 0 63 2\n", game.run("/slb 1"));
		// Enabling again kept the edit rather than writing the default back.
		Game.assertContains(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8), "message: '&bPut &e%block%");
	}

	@Test
	void refusesEachCommandWithoutItsPermission(@TempDir File folder) throws Exception {
		Game game = new Game(folder, null);
		// A block is placed first, so removing and moving would otherwise have something to act
		// on.
		game.run("/slb 1", "perm littleblocks.set false", "perm littleblocks.remove false", "perm littleblocks.move false",
				"perm littleblocks.littlemode.normal false", "perm littleblocks.littlemode.plus false");
		String refused = "Player: Insufficient permissions!\n";
		assertEquals(refused + refused + refused + refused + refused, game.run("/slb 1", "/rlb", "/mlb x 1", "/littlemode", "/littlemode +"));
	}
}
