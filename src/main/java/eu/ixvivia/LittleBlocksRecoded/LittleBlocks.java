/*
 * Plugin entry point: onEnable stores the singleton, writes missing config defaults, binds the
 * five command executors and registers three listeners, then fetches update data. The executors
 * read the singleton in their field initializers, so instance must be assigned first. conf turns a
 * message key into a color-coded string for the command classes.
 */
package eu.ixvivia.LittleBlocksRecoded;

import eu.ixvivia.LittleBlocksRecoded.littlemode.BlockPlacer;
import eu.ixvivia.LittleBlocksRecoded.littlemode.ToggleLittleMode;
import eu.ixvivia.LittleBlocksRecoded.updatechecker.UpdateSender;
import eu.ixvivia.LittleBlocksRecoded.updatechecker.Updater;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class LittleBlocks extends JavaPlugin {
	
	public HashMap<Player, ArrayList<ArmorStand>> lastBlock = new HashMap<Player, ArrayList<ArmorStand>>();
	public ArrayList<Player> littleMode = new ArrayList<Player>();
	public ArrayList<Player> littleModePlus = new ArrayList<Player>();
	
	public static Object[] updates;
	
	public void loadConfig() {
		getConfig().options().header("LittleBlocks by ExampleAuthor");
		getConfig().addDefault("messages.set.enabled", true);
		getConfig().addDefault("messages.set.message", "&aPlaced &e%block% &aat &e%x% %y% %z%");
		getConfig().addDefault("messages.remove.enabled", true);
		getConfig().addDefault("messages.remove.message", "&aRemoved &e%block% &aat &e%x% %y% %z%");
		getConfig().addDefault("messages.remove.with-radius.enabled", true);
		getConfig().addDefault("messages.remove.with-radius.message", "&aRemoved &e%blocks% &a%blocks/block%");
		getConfig().addDefault("messages.move.enabled", false);
		getConfig().addDefault("messages.move.message", "&aMoved &e%block% &ato &e%x% %y% %z%");
		getConfig().addDefault("messages.littlemode.enable", "&7LittleMode &aenabled");
		getConfig().addDefault("messages.littlemode.disable", "&7LittleMode &cdisabled");
		getConfig().addDefault("messages.littlemodeplus.enable", "&7LittleMode [+] &aenabled");
		getConfig().addDefault("messages.littlemodeplus.disable", "&7LittleMode [+] &cdisabled");
		getConfig().addDefault("only-owners-remove", false);
		getConfig().addDefault("send-update-message", true);
		// copyDefaults plus saveConfig writes any absent default keys to config.yml while keeping
		// values already set; reloadConfig then rereads the file.
		getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
	}
	
	/**
	 * Builds the path "messages.<config>.message", e.g. conf("remove.with-radius") reads
	 * messages.remove.with-radius.message, and turns every & into the § color prefix.
	 */
	public String conf(String config) {
		return getConfig().getString("messages." + config + ".message").replaceAll("&", "§");
	}
	
	private static LittleBlocks instance;
	public static LittleBlocks getInstance() {
		return instance;
	}

	public void onEnable() {
		// Must come before the executors below are constructed, since each reads getInstance()
		// when created.
		instance = this;
		loadConfig();
		getCommand("setlittleblock").setExecutor(new BlockCreator());
		getCommand("removelittleblock").setExecutor(new BlockRemover());
		getCommand("movelittleblock").setExecutor(new BlockMover());
		getCommand("littleblocks").setExecutor(new Help());
		getCommand("littlemode").setExecutor(new ToggleLittleMode());
		getServer().getPluginManager().registerEvents(new BlockPlacer(), this);
		getServer().getPluginManager().registerEvents(new ClickRemover(), this);
		getServer().getPluginManager().registerEvents(new UpdateSender(), this);
		updates = Updater.getLastUpdate();
	}
}
