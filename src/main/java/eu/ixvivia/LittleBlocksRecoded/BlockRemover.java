/*
 * Handles /removelittleblock and /rlb for players with permission. A single numeric argument
 * removes stands within that radius through LittleBlock.removeBlocksWithRadius and reports how
 * many came back. Any other argument count removes the player's last recorded stand, reporting it
 * first.
 */
package eu.ixvivia.LittleBlocksRecoded;

import eu.ixvivia.LittleBlocksRecoded.objects.LittleBlock;

import java.util.List;

import org.apache.commons.lang.NumberUtils;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class BlockRemover implements CommandExecutor {
	
	public LittleBlocks plugin = LittleBlocks.getInstance();
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("removelittleblock") || cmd.getName().equalsIgnoreCase("rlb")) {
			if(sender.hasPermission("littleblocks.remove")) {
				if(sender instanceof Player) {
					LittleBlock lb = new LittleBlock((Player) sender);
					// Only exactly one argument selects radius mode; zero, two or more arguments
					// fall to the last-block branch.
					if(args.length == 1) {
						if(NumberUtils.isNumber(args[0])) {
							Player p = (Player) sender;
							List<ArmorStand> blocks = lb.removeBlocksWithRadius(Double.parseDouble(args[0]));
							// An empty list sends an error whatever the with-radius message
							// setting is.
							if(blocks.size() == 0) {
								p.sendMessage("§cNo blocks found");
							} else {
								if(plugin.getConfig().getBoolean("messages.remove.with-radius.enabled")) {
									// The plural placeholder picks "block" only for a count of
									// one, e.g. three stands give "Removed 3 blocks" with the
									// default text.
									sender.sendMessage(plugin.conf("remove.with-radius")
											.replaceAll("%blocks%", String.valueOf(blocks.size()))
											.replaceAll("%blocks/block%", blocks.size() == 1 ? "§ablock" : "§ablocks"));
								}
							}
						} else {
							sender.sendMessage("§cPlease use a number");
						}
					} else {
						Player p = (Player) sender;
						if(!(lb.hasLastBlock())) {
							p.sendMessage("§cNo blocks saved.");
						} else {
							ArmorStand as = lb.getLastBlock();
							// The message is built before remove(as), so the helmet and location
							// are read from the stand it describes.
							if(plugin.getConfig().getBoolean("messages.remove.enabled")) {
								sender.sendMessage(plugin.conf("remove")
										.replaceAll("%block%", as.getHelmet().getType().name().toLowerCase().replaceAll("_", " "))
										.replaceAll("%x%", String.valueOf((int) as.getLocation().getX()))
										.replaceAll("%y%", String.valueOf((int) as.getLocation().getY() + 1))
										.replaceAll("%z%", String.valueOf((int) as.getLocation().getZ())));
							}
							lb.remove(as);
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
