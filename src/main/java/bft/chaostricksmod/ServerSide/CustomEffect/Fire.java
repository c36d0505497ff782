/*
 * Sets the entity alight on each server-side method_5572 call, for a length scaled by the
 * amplifier.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_4081;

public class Fire extends BaseEffect
{
	public static Fire instance = new Fire(class_4081.field_18272, 0xFF5555);
	
	public Fire(class_4081 typeIn, int liquidColorIn)
	{
		super(typeIn, liquidColorIn);
		
	}
	
	/**
	 * Sets the entity on fire for 10 * (amplifier + 1) seconds
	 */
	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier)
	{
		super.method_5572(world, entity, amplifier);
		// The argument is already an int, so rounding leaves it unchanged: amplifier 0 gives 10
		// and amplifier 2 gives 30.
		int duration = class_3532.method_15386(((amplifier+1) * 10));
		// Multiplied by 20, this passes 200 for amplifier 0 and 600 for amplifier 2.
		entity.method_56073(duration * 20);
		
		return true;
	}
	
	@Override
	public boolean method_5561()
	{
		return true;
	}
}
