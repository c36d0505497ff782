/*
 * Same timed push as PushBackFast with the amplifier negated, so PushBack.updateSpeed receives the
 * opposite sign, for example -2 for amplifier 2.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import net.minecraft.class_4081;

public class PushForwardFast extends PushBackFast {
	public static PushForwardFast instance = new PushForwardFast(class_4081.field_18273, 0xFFAA00);

	public PushForwardFast(class_4081 typeIn, int liquidColorIn) {
		super(typeIn, liquidColorIn);
	}

	@Override
	protected int amplifierToSpeed(int amplifier) {
		return -amplifier;
	}
}
