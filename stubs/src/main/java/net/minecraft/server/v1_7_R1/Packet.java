// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

public abstract class Packet {
	/** What the client is told, as text. */
	public abstract String describe();
}
