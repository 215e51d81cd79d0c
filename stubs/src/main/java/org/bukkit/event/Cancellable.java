// Stand-in for the Bukkit API of a Minecraft server: only the members this project calls.
package org.bukkit.event;

/** An event that a handler can cancel; the event says what the server then leaves undone. */
public abstract class Cancellable extends Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
