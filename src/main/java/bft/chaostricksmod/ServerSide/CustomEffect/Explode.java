/*
 * On each method_5572 call on the server, this creates an explosion at the entity's coordinates
 * and passes the entity itself as the first argument.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class Explode extends BaseEffect
{
	
	public static Explode instance = new Explode(class_4081.field_18272, 0xFFFF55);
	
	public Explode(class_4081 typeIn, int liquidColorIn)
	{
		super(typeIn, liquidColorIn);
		
	}
	
	/**
	 * Creates an explosion at the entity, its power grows with the amplifier
	 */
	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier)
	{
		
		super.method_5572(world, entity, amplifier);
		// Amplifier 0 gives strength 2, and amplifier 2 gives 6.
		float strength = 2 * (amplifier+1);
		world.method_8437(entity, entity.method_23317(), entity.method_23318(), entity.method_23321(), strength, class_1937.class_7867.field_40891);
		
		
		
		return true;
	}
	
	/**
	 * Returns true, overriding BaseEffect's false.
	 */
	@Override
	public boolean method_5561()
	{
		return true;
	}
}
