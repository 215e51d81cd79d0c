/*
 * Handles /movelittleblock and /mlb: it takes the last armor stand in the sender's list in the
 * plugin's shared last map, the most recently placed one still tracked, and shifts it along one
 * axis or turns it. Offsets are relative, so /mlb y 0.5 lifts the stand half a block and /mlb rot
 * 90 adds ninety degrees to its yaw. Missing or unknown arguments only print the usage line.
 */
package eu.ixvivia.LittleBlocks;

import org.apache.commons.lang.NumberUtils;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public final class BlockMover implements CommandExecutor {

	public LittleBlocks plugin;

	public BlockMover(LittleBlocks instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {

		if((cmd.getName().equalsIgnoreCase("movelittleblock")) || (cmd.getName().equalsIgnoreCase("mlb"))){
			if (sender.hasPermission("littleblocks.move")) { 
				if (sender instanceof Player) {
					Player p = (Player) sender;

					// Both checks are needed because removing stands empties a player's list
					// without deleting its map entry.
					if(plugin.last.containsKey(p) && !plugin.last.get(p).isEmpty()){
						ArmorStand as = plugin.last.get(p).get(plugin.last.get(p).size()-1);

						if(args.length == 0){
							sender.sendMessage("§cUsage: /mlb <x | y | z | rot> <value>");
						}else if(args.length == 1){
							sender.sendMessage("§cUsage: /mlb <x | y | z | rot> <value>");
						}else if(!args[0].equalsIgnoreCase("x") && !args[0].equalsIgnoreCase("y") && !args[0].equalsIgnoreCase("z") && !args[0].equalsIgnoreCase("rot")){
							sender.sendMessage("§cUsage: /mlb <x | y | z | rot> <value>");
						}else{
							if(NumberUtils.isNumber(args[1])){

								if(args[0].equalsIgnoreCase("x")){
									as.teleport(as.getLocation().add(Double.parseDouble(args[1]), 0, 0));
								}else if(args[0].equalsIgnoreCase("y")){
									as.teleport(as.getLocation().add(0, Double.parseDouble(args[1]), 0));
								}else if(args[0].equalsIgnoreCase("z")){
									as.teleport(as.getLocation().add(0, 0, Double.parseDouble(args[1])));
								}else if(args[0].equalsIgnoreCase("rot")){
									Location loc = as.getLocation();
									// Teleporting to a copy of the current location with only the
									// yaw changed turns the stand without moving it.
									loc.setYaw((float) (loc.getYaw() + Double.parseDouble(args[1])));
									as.teleport(loc);
								}
								
								if(plugin.getConfig().getBoolean("messages.move.enabled")){
									// Uses the same placeholder format as the place command, with
									// y printed as the truncated stand height plus one.
									sender.sendMessage(plugin.conf("move").replaceAll("%block%", as.getHelmet().getType().name().toLowerCase().replaceAll("_"," ")).replaceAll("%x%", ""+(int) as.getLocation().getX()).replaceAll("%y%", ""+((int) as.getLocation().getY()+1)).replaceAll("%z%", ""+(int) as.getLocation().getZ()));
								}
							}else{
								sender.sendMessage("§cPlease use a number");
								// Returning false makes Bukkit print the command's usage text.
								return false;
							}
						}
					}else{
						sender.sendMessage("§cNo blocks saved.");
					}
				}else{
					sender.sendMessage("§cYou must be a player!");
				}
			}else{
				sender.sendMessage("§cInsufficient permissions!");
			}
			return true;
		}

		return false;
	}
}
