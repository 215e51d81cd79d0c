// Stand-in for a Minecraft server and the Bukkit API's Server: it loads plugin jars as a server
// does, and a person plays a player by typing lines (see the README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.BlockIterator;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final World world = new World();
	private final File pluginsFolder;
	private final PrintStream out;
	private Player player;

	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			out.println(message.replaceAll("§.", ""));
		}

		public boolean hasPermission(String node) {
			return true;
		}
	};

	/** @param pluginsFolder where each plugin gets a folder of its name, for its config.yml */
	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
	}

	/** Loads each plugin jar named, lets the player "Player" join, then reads lines until stop. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out);
		for (String jar : args)
			server.enable(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()));
		server.line("player Player");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				if (!line.trim().isEmpty())
					server.line(line.trim());
			} catch (RuntimeException e) {
				e.printStackTrace(System.out);
			}
		}
	}

	/** Reads plugin.yml from the loader, creates its main class, registers its commands and enables it. */
	public JavaPlugin enable(ClassLoader loader) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			Map<String, Object> keys = entry.getValue() != null ? entry.getValue() : new HashMap<String, Object>();
			PluginCommand command = new PluginCommand(entry.getKey(), plugin, (String) keys.get("usage"));
			commands.put(entry.getKey().toLowerCase(), command);
			if (keys.get("aliases") instanceof List) {
				for (Object alias : (List<?>) keys.get("aliases"))
					commands.put(alias.toString().toLowerCase(), command);
			}
		}
		plugin.onEnable();
		return plugin;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** @return the command of that name or alias, or null */
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs one console line, as the README lists them. */
	public void line(String line) {
		String[] words = line.split(" +");
		switch (words[0]) {
		case "player":
			player = players.get(words[1]);
			if (player == null) {
				player = new Player(words[1], new Location(world, 0.5, 64, 0.5, 0, 45), out);
				players.put(words[1], player);
				world.add(player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			}
			break;
		case "tp":
			Location at = player.getLocation();
			player.teleport(new Location(world, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]),
					words.length > 5 ? Float.parseFloat(words[4]) : at.getYaw(), words.length > 5 ? Float.parseFloat(words[5]) : at.getPitch()));
			break;
		case "perm":
			player.setPermission(words[1], Boolean.parseBoolean(words[2]));
			break;
		case "place":
			place(Material.getMaterial(Integer.parseInt(words[1])), words.length > 2 ? Byte.parseByte(words[2]) : 0);
			break;
		case "click":
			click();
			break;
		case "list":
			for (Entity entity : world.getEntities())
				out.println(describe(entity));
			break;
		default:
			if (line.startsWith("/"))
				dispatch(player, line.substring(1));
			else
				dispatch(console, line);
		}
	}

	/** Runs a command; when its executor returns false, the sender gets the command's usage. */
	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
	}

	/** Fills the last air block before the targeted block, unless a BlockPlaceEvent handler cancels it. */
	private void place(Material material, byte data) {
		if (material == null || !material.isBlock()) {
			out.println("That id is no block.");
			return;
		}
		Block against = null, air = null;
		for (BlockIterator sight = new BlockIterator(player, 5); sight.hasNext() && against == null;) {
			Block block = sight.next();
			if (block.getType() == Material.AIR)
				air = block;
			else
				against = block;
		}
		if (against == null || air == null) {
			out.println("No block in reach to place against.");
			return;
		}
		Location l = air.getLocation();
		Block placed = new Block(world, (int) l.getX(), (int) l.getY(), (int) l.getZ(), material, data);
		world.setBlock(placed);
		BlockPlaceEvent event = new BlockPlaceEvent(placed, player);
		pluginManager.callEvent(event);
		if (event.isCancelled())
			world.setBlock(air);
		out.println(event.isCancelled() ? "The placement was cancelled." : String.format(Locale.ROOT, "%s placed %s at %.0f %.0f %.0f", player.getName(), material, l.getX(), l.getY(), l.getZ()));
	}

	/** Right-clicks the nearest armor stand within 5 blocks; unless cancelled, its helmet comes off. */
	private void click() {
		ArmorStand nearest = null;
		for (Entity entity : world.getEntities()) {
			double distance = entity.getLocation().distance(player.getLocation());
			if (entity instanceof ArmorStand && distance <= 5 && (nearest == null || distance < nearest.getLocation().distance(player.getLocation())))
				nearest = (ArmorStand) entity;
		}
		if (nearest == null) {
			out.println("No armor stand in reach.");
			return;
		}
		PlayerInteractAtEntityEvent event = new PlayerInteractAtEntityEvent(nearest);
		pluginManager.callEvent(event);
		if (!event.isCancelled())
			nearest.setHelmet(null);
	}

	/** @return type, x y z, yaw; for a stand its helmet's material:data, its size and custom name */
	private String describe(Entity entity) {
		Location l = entity.getLocation();
		String text = String.format(Locale.ROOT, "%s %.2f %.2f %.2f %.1f", entity.getType(), l.getX(), l.getY(), l.getZ(), l.getYaw());
		if (!(entity instanceof ArmorStand))
			return text + " " + ((Player) entity).getName();
		ArmorStand stand = (ArmorStand) entity;
		return text + " " + stand.getHelmet().getType() + ":" + stand.getHelmet().getDurability() + (stand.isSmall() ? " small " : " normal ") + stand.getCustomName();
	}
}
