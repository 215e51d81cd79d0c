/*
 * Answers /littleblocks: the single argument help, with the littleblocks.help permission, lists
 * the four commands, and any other arguments print the plugin's version from its description file.
 */
package eu.ixvivia.LittleBlocksRecoded;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public final class Help implements CommandExecutor {

	/**
	 * The instance is fetched when this executor is constructed, so getInstance must already
	 * return the plugin at that point.
	 */
	public LittleBlocks plugin = LittleBlocks.getInstance();

	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {

		if(cmd.getName().equalsIgnoreCase("littleblocks")){
			if(args.length == 1 && args[0].equalsIgnoreCase("help")){
				if(sender.hasPermission("littleblocks.help")){
					sender.sendMessage("§8§n----§r §6LittleBlocks §ecommands §8§n----");
					sender.sendMessage(" ");
					sender.sendMessage("§6/slb <id> [data] [+] §e- place the block");
					sender.sendMessage("§6/rlb <radius> §e- remove the block");
					sender.sendMessage("§6/mlb <x | y | z | rot> <value> §e- move the block");
					sender.sendMessage("§6/littlemode [+] §e- toggle little mode");
				}else{
					sender.sendMessage("§cInsufficient permissions!");
				}
			}else{
				sender.sendMessage("§eThis server is running §6LittleBlocks "+plugin.getDescription().getVersion()+" §eby SampleDev");
			}
			return true;
		}
		return false;
	}
}
