// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.event;

/**
 * Events name their HandlerList as the API asks; in this stand-in each server's PluginManager
 * keeps the listeners, so that servers in one process do not share them.
 */
public class HandlerList {
}
