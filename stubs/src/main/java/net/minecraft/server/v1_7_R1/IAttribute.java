// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

public class IAttribute {
	private final String name;

	public IAttribute(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
