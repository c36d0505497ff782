/*
 * A creeper that pulls every living entity within its first explosion radius toward itself on each
 * tick while its fuse is running and before its first explosion.
 */
package bft.chaostricksmod.ServerSide.Entities;

import bft.chaostricksmod.ServerSide.Utility.CreeperUtility;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_243;

public class MagnetCreeper extends BaseCustomCreeperStandard {

	public MagnetCreeper(class_1299<? extends class_1588> type, class_1937 worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void onAliveTickWork() {
		super.onAliveTickWork();
		// Pulling stops once the first explosion is done, even if the fuse speed stays above zero.
		if (getFuseSpeed() > 0 && !isFirstExplodeDone) {
			pullEntities();
		}
	}

	protected void pullEntities() {
		class_243 center = method_73189();
		// The direction is normalized, so an entity far away is pulled as fast as one nearby.
		for (class_1309 entity : CreeperUtility.getAllEntitiesInRadius(class_1309.class, firstExplosionRadius, this)) {
			// The motion is replaced, not added, so the pull speed stays at 0.3 per tick.
			class_243 direction = center.method_1020(entity.method_73189()).method_1029();
			entity.method_18799(direction.method_1021(0.3));
		}
	}
}
