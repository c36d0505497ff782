/*
 * Toggles flight on the client. Every successful client update turns on field_7478 for players
 * whose field_7477 is false. When BaseEffect.checkEffectRemovedClient finds the effect gone, it
 * calls onEffectEndClient, which turns field_7478 and field_7479 off again.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import net.minecraft.class_1309;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_4081;

public class Flight extends BaseEffect
{
	public static Flight instance = new Flight(class_4081.field_18271, 0x55FFFF);
	
	public Flight(class_4081 typeIn, int liquidColorIn)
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

		// This runs on every update, not only the first, so field_7478 is set to true again each
		// tick while the effect lasts.
		enableFly(entity);
		return true;
	}

	@Override
	protected void onEffectEndClient(class_1309 entity)
	{
		super.onEffectEndClient(entity);
		disableFly(entity);
	}

	private void enableFly(class_1309 entity){
		// field_6017 is zeroed for any living entity, player or not.
		entity.field_6017 = 0.0;
		if(entity instanceof class_1657 player)
		{
			class_1656 abilities = player.method_31549();
			//creative players keep their own flight abilities
			if (!abilities.field_7477)
			{
				abilities.field_7478 = true;
			}
		}
	}

	private void disableFly(class_1309 entity){
		if(entity instanceof class_1657 player)
		{
			class_1656 abilities = player.method_31549();
			//creative players keep their own flight abilities
			if (!abilities.field_7477)
			{
				abilities.field_7478 = false;
				// field_7479 is only cleared here; enableFly never sets it.
				abilities.field_7479 = false;
				SharedUtility.logger.info("ChaosTricksClient: allowFlying false");
			}
		}
	}
}
