// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<>();
	private Runnable viewer;

	/** What is told when a slot is cleared: the player who shows this board. */
	public void setViewer(Runnable viewer) {
		this.viewer = viewer;
	}

	public Objective registerNewObjective(String name, String criteria) {
		for (Objective o : objectives)
			if (o.getName().equals(name))
				throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		Objective objective = new Objective(name);
		objectives.add(objective);
		return objective;
	}

	/** The objective shown in the slot, or null. */
	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives)
			if (o.getDisplaySlot() == slot)
				return o;
		return null;
	}

	public void clearSlot(DisplaySlot slot) {
		for (Objective o : objectives)
			if (o.getDisplaySlot() == slot)
				o.setDisplaySlot(null);
		if (viewer != null)
			viewer.run();
	}
}
