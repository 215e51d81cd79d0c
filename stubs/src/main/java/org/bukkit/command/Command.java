// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.command;

public class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	/** @return the name that plugin.yml gives, whichever alias was typed */
	public String getName() {
		return name;
	}
}
