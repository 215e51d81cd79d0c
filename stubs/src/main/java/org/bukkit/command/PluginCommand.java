// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

/** A command that a plugin declares in its plugin.yml. */
public class PluginCommand extends Command {
	private final JavaPlugin plugin;
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String name, JavaPlugin plugin, String usage) {
		super(name);
		this.plugin = plugin;
		this.usage = usage != null ? usage : "/" + name;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public String getUsage() {
		return usage;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
