// Stand-in for the server internals (v1_7_R1) this plug-in reaches, written for it (see README).
package net.minecraft.server.v1_7_R1;

/** A mob, with its movement speed attribute. */
public class EntityInsentient extends EntityLiving {
	private final AttributeInstance movementSpeed;

	public EntityInsentient(int id, double baseSpeed) {
		super(id);
		movementSpeed = new AttributeInstance(baseSpeed);
	}

	public AttributeInstance getAttributeInstance(IAttribute attribute) {
		return attribute == GenericAttributes.d ? movementSpeed : null;
	}
}
