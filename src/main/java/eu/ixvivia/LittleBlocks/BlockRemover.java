/*
 * Handles /removelittleblock and /rlb in two modes. With exactly one numeric argument it scans
 * every entity in the sender's world and removes each armor stand within that many blocks of the
 * player, whether or not the plugin placed it, also dropping it from the sender's list in the
 * shared last map. With any other argument count it removes only the newest stand in that list.
 */
package eu.ixvivia.LittleBlocks;

import org.apache.commons.lang.NumberUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public final class BlockRemover implements CommandExecutor {

	public LittleBlocks plugin;

	public BlockRemover(LittleBlocks instance) {
		plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {

		if((cmd.getName().equalsIgnoreCase("removelittleblock")) || (cmd.getName().equalsIgnoreCase("rlb"))){
			if (sender.hasPermission("littleblocks.remove")) { 
				if (sender instanceof Player) {
					if(args.length == 1){
						if(NumberUtils.isNumber(args[0])){
							Player p = (Player) sender;

							ArmorStand as;
							// standCount counts every stand in the world and outsideRadius those
							// outside the radius, so 5 stands with 3 outside removes 2.
							int standCount = 0;
							int outsideRadius = 0;
							// removes every armor stand in the world within the given radius
							for(Entity ent : p.getWorld().getEntities()){
								if(ent instanceof ArmorStand){
									// Distance runs from the player's location to the stand's, so
									// a radius of 0 only matches a stand at exactly the player's
									// position.
									if(ent.getLocation().distance(p.getLocation()) <= Double.parseDouble(args[0])){
										as = (ArmorStand) ent;
										as.remove();
										if(plugin.last.containsKey(p)){
											plugin.last.get(p).remove(as);
											plugin.last.put(p, plugin.last.get(p));
										}
									}else{
										outsideRadius+=1;
									}
									standCount+=1;
								}
							}
							// Equal counts mean nothing was in range, which also covers a world
							// with no armor stands at all.
							if(outsideRadius!= standCount){
								if(plugin.getConfig().getBoolean("messages.remove.with-radius.enabled")){
									// The %blocks/block% placeholder becomes singular only when
									// exactly one stand was removed.
									sender.sendMessage(plugin.conf("remove.with-radius").replaceAll("%blocks%", ""+(standCount-outsideRadius)).replaceAll("%blocks/block%",(standCount-outsideRadius == 1) ? "§ablock" : "§ablocks"));
								}
							}else{
								sender.sendMessage("§cNo blocks found");
								return true;
							}
						}else{
							sender.sendMessage("§cPlease use a number");
						}
					}else{
						Player p = (Player) sender;
						if(!plugin.last.containsKey(p)){
							p.sendMessage("§cNo blocks saved.");
						}else{
							if(plugin.last.get(p).isEmpty()){
								p.sendMessage("§cNo blocks saved.");
							}else{

								// The last entry is the most recently placed stand still tracked
								// for this player.
								ArmorStand as = plugin.last.get(p).get(plugin.last.get(p).size()-1);
								
								if(plugin.getConfig().getBoolean("messages.remove.enabled")){
									sender.sendMessage(plugin.conf("remove").replaceAll("%block%", as.getHelmet().getType().name().toLowerCase().replaceAll("_"," ")).replaceAll("%x%", ""+(int) as.getLocation().getX()).replaceAll("%y%", ""+((int) as.getLocation().getY()+1)).replaceAll("%z%", ""+(int) as.getLocation().getZ()));
								}
								as.remove();
								plugin.last.get(p).remove(as);
								plugin.last.put(p, plugin.last.get(p));
							}
						}
					}
				}
			}else{
				sender.sendMessage("§cInsufficient permissions!");
			}
		}else{
			return false;
		}
		return true;
	}
}
