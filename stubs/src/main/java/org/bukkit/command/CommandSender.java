// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String node);
}
