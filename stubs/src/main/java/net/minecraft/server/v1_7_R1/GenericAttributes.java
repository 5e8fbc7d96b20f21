// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

public class GenericAttributes {
	/** Movement speed. */
	public static final IAttribute d = new IAttribute("generic.movementSpeed");
}
