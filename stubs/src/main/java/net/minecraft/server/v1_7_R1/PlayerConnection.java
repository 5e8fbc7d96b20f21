// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

import java.util.function.Consumer;

/** The line to one player's client: a sent packet is handed to what shows it. */
public class PlayerConnection {
	private final Consumer<Packet> client;

	public PlayerConnection(Consumer<Packet> client) {
		this.client = client;
	}

	public void sendPacket(Packet packet) {
		client.accept(packet);
	}
}
