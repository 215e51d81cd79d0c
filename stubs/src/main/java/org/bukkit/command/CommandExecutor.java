// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.command;

public interface CommandExecutor {
	/** @return false to have the server send the command's usage */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
