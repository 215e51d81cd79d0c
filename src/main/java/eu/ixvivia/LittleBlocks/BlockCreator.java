/*
 * Handles /setlittleblock and /slb: after permission, argument-count and player checks it looks up
 * the block the player is aiming at, checks that the numeric id is a block and reads an optional
 * data value, then spawns an invisible, gravity-free armor stand at that block wearing the chosen
 * block as a helmet, which shows it as a small block. The new stand is appended to the player's
 * list in the plugin's shared last map, and the move and remove commands act on that list's final
 * entry. Confirmation text comes from the configured message, with block name and coordinates
 * filled in.
 */
package eu.ixvivia.LittleBlocks;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class BlockCreator implements CommandExecutor {

	public LittleBlocks plugin;

	public BlockCreator(LittleBlocks instance) {
		plugin = instance;
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {

		if((cmd.getName().equalsIgnoreCase("setlittleblock")) || (cmd.getName().equalsIgnoreCase("slb"))){
			if (sender.hasPermission("littleblocks.set")) { 

				if(args.length == 0){
					sender.sendMessage("§cUsage: /slb <id> [data] [+]");
					return true;
				}else if((args.length != 2) && (args.length != 3) && (args.length != 1)){
					return true;
				}

				if (sender instanceof Player) {
					Player p = (Player) sender;

					if(plugin.getTarget(p, 50).getType() == Material.AIR){
						sender.sendMessage("§cPlease target a block");
						return true;
					}else{
						Block b = plugin.getTarget(p, 50);

						// isNumeric accepts digits only, so negative or decimal ids get "Please
						// use a number"; a digit string past int range gets "Please use blocks."
						if(StringUtils.isNumeric(args[0])){
							if(Material.getMaterial(NumberUtils.toInt(args[0], -1)) != null && Material.getMaterial(NumberUtils.toInt(args[0], -1)).isBlock()){

								ArmorStand as = null;
								short data = 0;

								if(args.length == 2 || args.length == 3){
									if(StringUtils.isNumeric(args[1]) && NumberUtils.toShort(args[1], (short) -1) >= 0){
										// Digit strings above 32767 get the message below.
										data = Short.parseShort(args[1]);
									}else{
										sender.sendMessage("§c"+args[1]+" is an invalid data number");
										// Returning false makes Bukkit print the command's usage
										// text.
										return false;
									}
								}

								// "+" as third argument places a small block higher up
								if(args.length != 3){
									as = (ArmorStand) b.getLocation().getWorld().spawnEntity(b.getLocation().subtract(0,0.4,0).add(0.5,0,0.5), EntityType.ARMOR_STAND);
								}else{
									as = (ArmorStand) b.getLocation().getWorld().spawnEntity(b.getLocation().add(0.5,0.3,0.5), EntityType.ARMOR_STAND);
								}
								// Hiding the stand and turning off gravity leaves only the helmet
								// visible, fixed in place; block locations are the block's lower
								// corner, so the 0.5 added on x and z centres the stand.
								as.setVisible(false);
								as.setGravity(false);
								// The spawn height above depends only on the argument count, while
								// only a literal "+" shrinks the stand.
								if (args.length == 3) {
									if (args[2].equals("+")) {
										as.setSmall(true);
									}
								}

								as.setHelmet(new ItemStack(Material.getMaterial(Integer.parseInt(args[0])), 1, data));

								if(plugin.getConfig().getBoolean("messages.set.enabled")){
									// The y shown is the stand's truncated height plus one: a
									// block at y 64 puts the stand at 63.6, printed as 64, and the
									// raised variant at 64.3 prints 65.
									sender.sendMessage(plugin.conf("set").replaceAll("%block%", as.getHelmet().getType().name().toLowerCase().replaceAll("_"," ")).replaceAll("%x%", ""+(int) as.getLocation().getX()).replaceAll("%y%", ""+((int) as.getLocation().getY()+1)).replaceAll("%z%", ""+(int) as.getLocation().getZ()));
								}

								// Appending keeps the newest stand at the end of the list.
								if(plugin.last.containsKey(p)){
									ArrayList<ArmorStand> asS = plugin.last.get(p);
									asS.add(as);
									plugin.last.put(p, asS);
								}else{
									ArrayList<ArmorStand> asS = new ArrayList<ArmorStand>();
									asS.add(as);
									plugin.last.put(p, asS);
								}
							}else{
								sender.sendMessage("§cPlease use blocks.");
							}
						}else{
							sender.sendMessage("§cPlease use a number.");
						}
					}
				} else {
					sender.sendMessage("§cYou must be a player!");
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
