/*
 * Checks the plugin's info line and the help list of commands, and that help is refused without
 * its permission. The version is read from plugin.yml, so the expected line follows it.
 */
package eu.ixvivia.LittleBlocksRecoded;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class HelpTest {

	@Test
	void showsTheVersionAndTheCommands(@TempDir File folder) throws Exception {
		Game game = new Game(folder, null);
		Object version = new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/plugin.yml")).get("version");
		assertEquals("Player: This server is running LittleBlocks " + version + " by SampleDev\n", game.run("/littleblocks"));
		assertEquals("Player: ---- LittleBlocks commands ----\nPlayer:  \nPlayer: /slb <id> [data] [+] - place the block\n"
				+ "Player: /rlb <radius> - remove the block\nPlayer: /mlb <x | y | z | rot> <value> - move the block\n"
				+ "Player: /littlemode [+] - toggle little mode\n", game.run("/littleblocks help"));
		// The permission is turned off before the command in one run, so only the refusal is
		// printed.
		assertEquals("Player: Insufficient permissions!\n", game.run("perm littleblocks.help false", "/littleblocks help"));
	}
}
