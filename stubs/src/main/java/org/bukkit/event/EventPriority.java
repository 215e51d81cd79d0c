// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.event;

/** Handlers run in this order, lowest first. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
