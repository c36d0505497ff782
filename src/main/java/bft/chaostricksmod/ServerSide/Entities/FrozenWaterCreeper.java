package bft.chaostricksmod.ServerSide.Entities;

import bft.chaostricksmod.ServerSide.Utility.CreeperUtility;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2246;

/**
 * A standard creeper that leaves ice around the blast.
 */
public class FrozenWaterCreeper extends BaseCustomCreeperStandard {

	public FrozenWaterCreeper(class_1299<? extends class_1588> type, class_1937 worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void firstExplode() {
		// The ice box uses firstExplosionRadius on all three axes, and is placed after the base
		// explosion.
		super.firstExplode();
		// Only air and water turn to ice, so the blocks the blast left stay as they are.
		CreeperUtility.blockExplosionAtEntityRange(this, class_2246.field_10295.method_9564(),
				firstExplosionRadius, firstExplosionRadius, firstExplosionRadius, true, 0.7);
	}
}
