/*
 * Checks the update message a joining player gets when the served document names a newer version.
 * It also checks that nothing is said when messages are off, when the player lacks the update
 * permission, or when the document names the running version.
 */
package eu.ixvivia.LittleBlocksRecoded;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdaterTest {
	private HttpServer updates;
	private String document;
	private String updateUrl;

	/** Serves the update document on this machine, where the plugin's update check is pointed. */
	@BeforeEach
	void serveUpdates() throws Exception {
		// Port 0 lets the system pick a free port, which is read back below for the address.
		updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		updates.createContext("/", exchange -> {
			// The body is read from document on each request, so a test sets it before creating a
			// Game.
			byte[] body = document.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		updates.start();
		// The earlier value is kept for stopUpdates.
		updateUrl = System.getProperty("littleblocks.update-url");
		System.setProperty("littleblocks.update-url", "http://127.0.0.1:" + updates.getAddress().getPort() + "/version.txt");
	}

	@AfterEach
	void stopUpdates() {
		updates.stop(0);
		System.setProperty("littleblocks.update-url", updateUrl);
	}

	@Test
	void tellsAJoiningPlayerOfANewVersion(@TempDir File folder) throws Exception {
		document = "9.9\nFaster little blocks\n";
		// The check and its messages happen during the join in Game's constructor, so run with no
		// lines returns them.
		Game game = new Game(folder, null);
		assertEquals("Player: [LittleBlocks] New update avaible:\nPlayer: New version: 9.9\nPlayer: Your version: "
				+ LittleBlocks.getInstance().getDescription().getVersion() + "\nPlayer: What's new: Faster little blocks\n"
				+ "Player: Update now: http://updates.example\n", game.run());
	}

	@Test
	void tellsNothingOfTheRunningVersionOrWhenNotWanted(@TempDir File folder) throws Exception {
		document = "9.9\nFaster little blocks\n";
		// A folder of its own keeps this config apart from the next Game's.
		assertEquals("", new Game(new File(folder, "off"), "send-update-message: false\n").run());
		Game game = new Game(folder, null);
		// Clears what Player's join printed.
		game.run();
		// Guest is built directly, not through the server's player line, so its join event is
		// raised by hand.
		Player guest = new Player("Guest", new Location(null, 0.5, 64, 0.5, 0, 45), game.out);
		guest.setPermission("littleblocks.update", false);
		game.server.getPluginManager().callEvent(new PlayerJoinEvent(guest));
		assertEquals("", game.run());

		// Naming the running version silences even a default config, where update messages are on.
		document = LittleBlocks.getInstance().getDescription().getVersion() + "\nNothing\n";
		assertEquals("", new Game(new File(folder, "same"), null).run());
	}
}
