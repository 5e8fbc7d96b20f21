// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

public class EntityLiving {
	private final int id;

	public EntityLiving(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
