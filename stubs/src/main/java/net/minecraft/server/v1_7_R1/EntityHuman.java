// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class EntityHuman extends EntityLiving {
	private final GameProfile profile;

	public EntityHuman(int id, GameProfile profile) {
		super(id);
		this.profile = profile;
	}

	public GameProfile getProfile() {
		return profile;
	}
}
