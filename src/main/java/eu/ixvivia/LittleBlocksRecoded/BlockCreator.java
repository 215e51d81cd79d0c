/*
 * Handles /setlittleblock and /slb by checking permission, argument count and that the sender is a
 * player, then validating a numeric material id, an optional data value and an optional "+" flag.
 * Once valid, it asks a LittleBlock built for the player to place the block at the location of the
 * block it reports. After placement, the last recorded armor stand supplies the block name and
 * coordinates for the configurable "set" message.
 */
package eu.ixvivia.LittleBlocksRecoded;

import eu.ixvivia.LittleBlocksRecoded.objects.LittleBlock;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class BlockCreator implements CommandExecutor {
	
	/**
	 * Read when the executor is constructed, so LittleBlocks.getInstance() must already be set;
	 * onEnable assigns it before creating this executor.
	 */
	public LittleBlocks plugin = LittleBlocks.getInstance();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("setlittleblock") || cmd.getName().equalsIgnoreCase("slb")) {
			if(sender.hasPermission("littleblocks.set")) {
				if(args.length == 0) {
					sender.sendMessage("§cUsage: /slb <id> [data] [+]");
				} else {
					if(args.length == 1 || args.length == 2 || args.length == 3) {
						if(sender instanceof Player) {
							Player p = (Player) sender;
							LittleBlock lb = new LittleBlock(p);
							if(!(lb.getBlock().getType() == Material.AIR)) {
								Block b = lb.getBlock();
								if(StringUtils.isNumeric(args[0])) {
									// The numeric material id must resolve to a Material, and that
									// material must be a block. An id past the int range resolves
									// to none.
									if(Material.getMaterial(NumberUtils.toInt(args[0], -1)) != null && Material.getMaterial(NumberUtils.toInt(args[0], -1)).isBlock()) {
										int data = 0;
										if(args.length == 2 || args.length == 3) {
											// isNumeric admits digits only, so negative or decimal
											// input fails; toShort falls back to -1 when the value
											// exceeds the short range, e.g. "40000" becomes -1 and
											// is rejected, which keeps the parseShort below from
											// throwing.
											if(!StringUtils.isNumeric(args[1]) || NumberUtils.toShort(args[1], (short) -1) < 0) {
												sender.sendMessage("§c" + args[1] + " is an invalid data number");
												// Returning false lets Bukkit also send the usage
												// text from the command's plugin.yml entry.
												return false;
											}
											data = Short.parseShort(args[1]);
										}
										boolean small = false;
										// Any third argument other than exactly "+" leaves small
										// false.
										if(args.length == 3 && args[2].equals("+")) {
											small = true;
										}
										lb.setBlock(b.getLocation(), Material.getMaterial(Integer.parseInt(args[0])), data, small);	
										if(lb.hasLastBlock()) {
											ArmorStand lastBlock = lb.getLastBlock();
											if(plugin.getConfig().getBoolean("messages.set.enabled")) {
												// The y shown is the stand's y truncated to int plus
												// one, e.g. 63.7 becomes 64, while x and z are only
												// truncated.
												sender.sendMessage(plugin.conf("set")
														.replaceAll("%block%", lastBlock.getHelmet().getType().name().toLowerCase().replaceAll("_", " "))
														.replaceAll("%x%", String.valueOf((int) lastBlock.getLocation().getX()))
														.replaceAll("%y%", String.valueOf((int) lastBlock.getLocation().getY() + 1))
														.replaceAll("%z%", String.valueOf((int) lastBlock.getLocation().getZ())));
											}
										}
									} else {
										sender.sendMessage("§cPlease use blocks.");
									}
								} else {
									sender.sendMessage("§cPlease use a number.");
								}	
							} else {
								sender.sendMessage("§cPlease target a block");
							}
						} else {
							sender.sendMessage("§cYou must be a player!");
						}
					}
				}
			} else {
				sender.sendMessage("§cInsufficient permissions!");	
			}
			return true;
		}
		return false;
	}
}
