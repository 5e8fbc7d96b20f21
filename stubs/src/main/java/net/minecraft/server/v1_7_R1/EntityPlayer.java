// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

import net.minecraft.util.com.mojang.authlib.GameProfile;

public class EntityPlayer extends EntityHuman {
	public final PlayerConnection playerConnection;

	public EntityPlayer(int id, GameProfile profile, PlayerConnection playerConnection) {
		super(id, profile);
		this.playerConnection = playerConnection;
	}
}
