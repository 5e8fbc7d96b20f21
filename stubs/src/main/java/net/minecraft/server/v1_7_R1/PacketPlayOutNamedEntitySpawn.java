// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class PacketPlayOutNamedEntitySpawn extends Packet {
	private final int a;
	private GameProfile b;

	public PacketPlayOutNamedEntitySpawn(EntityHuman human) {
		a = human.getId();
		b = human.getProfile();
	}

	@Override
	public String describe() {
		return "PacketPlayOutNamedEntitySpawn #" + a + " profile " + b.getId() + " \"" + b.getName().replace('\u00A7', '&') + "\"";
	}
}
