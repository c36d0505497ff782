/*
 * Pushes the entity horizontally along the method_5720 vector scaled by a negative speed, on both
 * client and server updates, and keeps its vertical motion. updateSpeed is static and reports
 * errors through the given consumer.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import java.util.function.Consumer;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class PushBack extends BaseEffect
{
	public static PushBack instance = new PushBack(class_4081.field_18273, 0xFFAA00);
	
	public PushBack(class_4081 typeIn, int liquidColorIn)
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

		updateSpeed(entity, amplifier, this::logOnce);
		return true;
	}

	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier)
	{
		super.method_5572(world, entity, amplifier);
		updateSpeed(entity, amplifier, this::logOnce);
		return true;
	}

	public static void updateSpeed(class_1309 entity, int amplifier, Consumer<String> logOnFixSpeedError)
	{
		class_243 currentMovement = entity.method_60478();

		//pushes the entity opposite to its look direction
		double speed = -amplifier * 0.1;
		class_243 forward = entity.method_5720();
		try
		{
			//compensate the sprint speed
			if(entity.method_5624())
			{
				// When method_5624 is true, a positive amplifier adds 0.281 more push away from
				// forward, so amplifier 2 becomes -0.481. For amplifier 0 or below, the speed
				// shifts 0.281 toward forward instead.
				if (amplifier > 0)
				{
					speed -= 0.281;
				}
				else {
					speed += 0.281;
				}
			}
		}
		catch (Exception e)
		{
			// With a null consumer the error is dropped; either way the velocity is still set with
			// the speed computed so far.
			if(logOnFixSpeedError != null)
			{
				logOnFixSpeedError.accept("PushBack->onPerformEffect error " + e.getMessage());
			}
		}
		
		entity.method_18800(speed * forward.field_1352, currentMovement.field_1351, speed * forward.field_1350);
	}
}
