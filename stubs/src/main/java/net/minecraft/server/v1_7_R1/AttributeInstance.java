// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
	private final double base;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

	public AttributeInstance(double base) {
		this.base = base;
	}

	/** Adds the modifier; one already applied is refused. */
	public void a(AttributeModifier modifier) {
		if (modifiers.containsKey(modifier.a()))
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		modifiers.put(modifier.a(), modifier);
	}

	/** Removes the modifier. */
	public void b(AttributeModifier modifier) {
		modifiers.remove(modifier.a());
	}

	public double getValue() {
		double value = base;
		for (AttributeModifier m : modifiers.values())
			if (m.c() == 0)
				value += m.d();
		double result = value;
		for (AttributeModifier m : modifiers.values())
			if (m.c() == 1)
				result += value * m.d();
		for (AttributeModifier m : modifiers.values())
			if (m.c() == 2)
				result *= 1 + m.d();
		return result;
	}
}
