/*
 * A creeper that, after the standard first explosion, calls liquidExplosionAtEntityRange with a
 * fixed block and fluid state, using the first explosion radius on every axis.
 */
package bft.chaostricksmod.ServerSide.Entities;

import bft.chaostricksmod.ServerSide.Utility.CreeperUtility;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_3612;

public class MagmaCreeper extends BaseCustomCreeperStandard {

	public MagmaCreeper(class_1299<? extends class_1588> type, class_1937 worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void firstExplode() {
		// The base explosion runs first, so the fill works on terrain the blast has already
		// changed.
		super.firstExplode();
		CreeperUtility.liquidExplosionAtEntityRange(this, class_2246.field_10164.method_9564(), class_3612.field_15907.method_15785().method_15759(),
				firstExplosionRadius, firstExplosionRadius, firstExplosionRadius, true, 0.3);
	}
}
