// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, PLAYER
}
