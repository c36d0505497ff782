/*
 * Calls a lightning bolt down on the entity on each server-side method_5572 call. The static
 * CreateLightningBoltOnServer is also used by LightningStorm.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import bft.chaostricksmod.ServerSide.Utility.MathUtility;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_4081;

public class Lightning extends BaseEffect
{
	public static Lightning instance = new Lightning(class_4081.field_18272, 0xFFAA00);

	public Lightning(class_4081 typeIn, int liquidColorIn)
	{
		super(typeIn, liquidColorIn);
		
	}
	
	/**
	 * Strikes the entity with a lightning bolt
	 */
	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier)
	{
		super.method_5572(world, entity, amplifier);
		CreateLightningBoltOnServer(entity);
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

	/**
	 * The entity's world is cast to class_3218, so the entity must be in such a world or the cast
	 * throws ClassCastException.
	 */
	public static void CreateLightningBoltOnServer(class_1297 entity)
	{
		class_3218 world = (class_3218)entity.method_73183();

		class_1538 boltEntity = class_1299.field_6112.method_5883(world, class_3730.field_16462);
		// If method_5883 returns null, the error is logged and no bolt is added to the world.
		if(boltEntity == null)
		{
			SharedUtility.logger.error("ChaosTricks Lightning effect can't create lighting entity");
			return;
		}

		// The position is first converted to integer coordinates, so the bolt is placed from the
		// entity's block position rather than its exact position.
		class_2338 blockPos = new class_2338(MathUtility.convertVec3To3i(entity.method_73189()));
		boltEntity.method_60949(class_243.method_24955(blockPos), 0.0F, 0.0F);
		boltEntity.method_29498(false); //not a visual-only bolt
		world.method_8649(boltEntity);
	}
	
}
