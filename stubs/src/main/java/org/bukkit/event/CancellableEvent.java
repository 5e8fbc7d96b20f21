// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.event;

/** The cancelled flag that every cancellable event of the stand-in shares. */
public abstract class CancellableEvent extends Event implements Cancellable {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
