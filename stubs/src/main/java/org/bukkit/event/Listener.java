// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.event;

/** Marks a class whose @EventHandler methods the PluginManager registers. */
public interface Listener {
}
