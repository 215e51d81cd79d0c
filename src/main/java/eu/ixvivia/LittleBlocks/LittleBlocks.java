/*
 * Bukkit plugin entry point that, on enable, fills the config file with default message settings
 * and then binds three commands to executors, each given this plugin. It exposes a per-player map
 * of armor stands and a line-of-sight helper that returns the first non-air block within range.
 */
package eu.ixvivia.LittleBlocks;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.BlockIterator;

public final class LittleBlocks extends JavaPlugin {
	
	/* Armor stands kept per player */
	public HashMap<Player, ArrayList<ArmorStand>> last = new HashMap<Player, ArrayList<ArmorStand>>();
	
	/* Get the targeted block by a player */
	public final Block getTarget(Player p, Integer range) {
		// Walks the blocks along the player's view, up to range blocks away.
		BlockIterator bi = new BlockIterator(p, range);
		Block lastBlock = bi.next();
		while (bi.hasNext()) {
			lastBlock = bi.next();
			// Stops at the first solid block; if none is found, the last block in range is
			// returned, even if it is air.
			if(lastBlock.getType() != Material.AIR) break;
	    }
	    return lastBlock;
	}
	
	/* Config */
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
	       
	    // Missing keys get their defaults, and existing values are kept.
	    getConfig().options().copyDefaults(true);
	    saveConfig();
	    reloadConfig();
	}
	
	public String conf(String config) {
		// For example, "set" reads "messages.set.message" and "&aPlaced" becomes "§aPlaced".
		return getConfig().getString("messages."+config+".message").replaceAll("&", "\u00a7");
	}
	
	@Override
	public void onEnable() {
		// Runs before the executors are registered, so the message keys exist first.
		loadConfig();
		getCommand("setlittleblock").setExecutor(new BlockCreator(this));
		getCommand("removelittleblock").setExecutor(new BlockRemover(this));
		getCommand("movelittleblock").setExecutor(new BlockMover(this));
	}
}
