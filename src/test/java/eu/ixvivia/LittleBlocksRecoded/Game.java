package eu.ixvivia.LittleBlocksRecoded;

import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockMoveEvent;
import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockPlaceEvent;
import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockRemoveEvent;
import eu.ixvivia.LittleBlocksRecoded.api.LittleBlockRemoveRadiusEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * The plugin as plugin.yml loads it into the stand-in server, with "Player" joined. Lines are
 * typed as at the server's console.
 */
final class Game {
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	final PrintStream out = new PrintStream(printed, true);
	final Server server;
	/** The events that another plugin's listener received. */
	final List<Event> events = new ArrayList<Event>();

	/** @param config config.yml as it stands before the plugin is enabled, or null for none */
	Game(File folder, String config) throws Exception {
		if (config != null) {
			new File(folder, "LittleBlocks").mkdirs();
			Files.write(new File(folder, "LittleBlocks/config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		server = new Server(folder, out);
		server.getPluginManager().registerEvents(new OtherPlugin(), server.enable(Game.class.getClassLoader()));
		server.line("player Player");
	}

	/** @return what the lines printed, with what was printed since the last call before it */
	String run(String... lines) {
		for (String line : lines)
			server.line(line);
		String text = printed.toString();
		printed.reset();
		return text;
	}

	static String at(Location l) {
		return String.format(Locale.ROOT, "%.2f %.2f %.2f", l.getX(), l.getY(), l.getZ());
	}

	static void assertContains(String text, String part) {
		assertTrue(text.contains(part), text + "lacks " + part);
	}

	public class OtherPlugin implements Listener {
		@EventHandler
		public void place(LittleBlockPlaceEvent e) {
			events.add(e);
		}

		@EventHandler
		public void move(LittleBlockMoveEvent e) {
			events.add(e);
		}

		@EventHandler
		public void remove(LittleBlockRemoveEvent e) {
			events.add(e);
		}

		@EventHandler
		public void removeRadius(LittleBlockRemoveRadiusEvent e) {
			events.add(e);
		}
	}
}
