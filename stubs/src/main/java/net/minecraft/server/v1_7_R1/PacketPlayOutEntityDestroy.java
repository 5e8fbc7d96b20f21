// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy extends Packet {
	private final int[] a;

	public PacketPlayOutEntityDestroy(int[] ids) {
		a = ids;
	}

	@Override
	public String describe() {
		return "PacketPlayOutEntityDestroy " + Arrays.toString(a);
	}
}
