package bft.chaostricksmod.ServerSide.Entities;

import bft.chaostricksmod.ServerSide.Utility.CreeperUtility;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

public class FireCreeper extends BaseCustomCreeperStandard {

	public FireCreeper(class_1299<? extends class_1588> type, class_1937 worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void firstExplode() {
		// The base explosion runs first, so fire is placed on what the blast left.
		super.firstExplode();
		// Half of the air cells resting on a block catch fire.
		CreeperUtility.makeAroundBlocksFire3D(this, firstExplosionRadius, 0.5);
	}
}
