// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/**
 * A player typed at the console. Every message it gets is printed with its name in front and
 * without colour codes. It is op: it has every permission node unless one was set false.
 */
public class Player extends Entity implements CommandSender {
	private final String name;
	private final PrintStream out;
	private final Map<String, Boolean> permissions = new HashMap<String, Boolean>();

	public Player(String name, Location location, PrintStream out) {
		super(location);
		this.name = name;
		this.out = out;
	}

	@Override
	public EntityType getType() {
		return EntityType.PLAYER;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public void sendMessage(String message) {
		out.println(name + ": " + message.replaceAll("§.", ""));
	}

	public boolean hasPermission(String node) {
		return !Boolean.FALSE.equals(permissions.get(node));
	}

	public void setPermission(String node, boolean value) {
		permissions.put(node, value);
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		/** Shows the component's text and, in brackets, the command that a click on it runs. */
		public void sendMessage(BaseComponent component) {
			Player.this.sendMessage(component.toLegacyText() + (component.getClickEvent() == null ? "" : " [" + component.getClickEvent().getValue() + "]"));
		}
	}
}
