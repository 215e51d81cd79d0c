// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.event;

public abstract class Event {
	public abstract HandlerList getHandlers();
}
