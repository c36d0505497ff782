/*
 * Lets the entity climb on the client. Each client update first goes through
 * BaseEffect.applyUpdateEffectClient, and only when that succeeds is the vertical motion adjusted
 * while field_5976 is set.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4081;

public class Climb extends BaseEffect
{
	public static Climb instance = new Climb(class_4081.field_18271, 0xFF55FF);
	
	public Climb(class_4081 typeIn, int liquidColorIn)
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

		//climb up while colliding horizontally
		if (entity.field_5976)
		{
			class_243 motion = entity.method_60478();
			double motionY = motion.field_1351;
			// The target upward speed grows by 0.2 per level, so amplifier 0 gives 0.2 and
			// amplifier 2 gives 0.6.
			double speed = 0.2 * (amplifier + 1);

			if(!entity.method_5715())
			{
				// In this branch upward motion is only raised, never lowered, so a faster rise
				// already under way is kept.
				if (entity.field_6250 > 0 && motion.field_1351 < speed) 
				{
					motionY = speed;
				}
			}
			else
			{
				// When method_5715 is true the vertical motion is set to 0 regardless of
				// field_6250, so the entity holds its height.
				motionY = 0;
			}

			entity.method_18800(motion.field_1352, motionY, motion.field_1350);
			entity.field_6017 = 0.0;
		}
		return true;
	}
}
