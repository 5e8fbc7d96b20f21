// Stand-in for the Bukkit 1.7 API, written for this plug-in (see README).
package org.bukkit;

public enum Effect {
	MOBSPAWNER_FLAMES, GHAST_SHOOT
}
