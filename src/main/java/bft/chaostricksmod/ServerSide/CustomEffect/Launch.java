/*
 * Throws the entity upward on both sides. The client path runs after
 * BaseEffect.applyUpdateEffectClient succeeds and the server path runs on every method_5572 call,
 * and both share applyEffect.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import bft.chaostricksmod.ServerSide.Utility.BlockUtility;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class Launch extends BaseEffect
{
	public static Launch instance = new Launch(class_4081.field_18272, 0xFFAA00);
	
	public Launch(class_4081 typeIn, int liquidColorIn)
	{
		super(typeIn, liquidColorIn);
	
	}

	@Override
	public boolean applyUpdateEffectClient(class_1309 entity, int amplifier)
	{
		boolean res = super.applyUpdateEffectClient(entity, amplifier);

		if(!res)
		{
			return false;
		}

		applyEffect(entity, amplifier);
		return true;
	}

	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier)
	{
		super.method_5572(world, entity, amplifier);
		applyEffect(entity, amplifier);
		return true;
	}

	private void applyEffect(class_1309 entity, int amplifier){
		class_243 motion = entity.method_60478();
		// Horizontal motion is kept and vertical velocity is replaced outright by amplifier + 1,
		// so amplifier 0 gives 1.0 and amplifier 2 gives 3.0. BlockUtility.ClearUpMovingWay is
		// then called with the entity.
		entity.method_18799(new class_243(motion.field_1352, amplifier + 1, motion.field_1350));
		BlockUtility.ClearUpMovingWay(entity);
	}
}
