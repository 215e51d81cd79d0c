// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;

/** A right-click on an entity; when cancelled, the click does nothing. */
public class PlayerInteractAtEntityEvent extends Cancellable {
	private static final HandlerList handlers = new HandlerList();
	private final Entity clicked;

	public PlayerInteractAtEntityEvent(Entity clicked) {
		this.clicked = clicked;
	}

	public Entity getRightClicked() {
		return clicked;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}
}
