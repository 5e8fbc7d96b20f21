// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

import java.util.UUID;

/** Operation 0 adds to the base, 1 adds amount times the base, 2 multiplies by 1 + amount. */
public class AttributeModifier {
	private final UUID id = UUID.randomUUID();
	private final double amount;
	private final int operation;

	/** The name only labels the modifier; it is identified by its id. */
	public AttributeModifier(String name, double amount, int operation) {
		this.amount = amount;
		this.operation = operation;
	}

	public UUID a() {
		return id;
	}

	public int c() {
		return operation;
	}

	public double d() {
		return amount;
	}
}
