/*
 * Declares only a shared instance with its category and colour; all other behaviour comes from
 * BaseEffect.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import net.minecraft.class_4081;

public class Weight extends BaseEffect {

	public static Weight instance = new Weight(class_4081.field_18272, 0xAA00AA);

	public Weight(class_4081 typeIn, int liquidColorIn) {
		super(typeIn, liquidColorIn);
	}
}
