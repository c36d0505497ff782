package bft.chaostricksmod.ServerSide.Entities;

import bft.chaostricksmod.ServerSide.Utility.CreeperUtility;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

public class TeleportCreeper extends BaseCustomCreeperStandard {

	public TeleportCreeper(class_1299<? extends class_1588> type, class_1937 worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void firstExplode() {
		// The blast runs first, so it hits entities where they stood before any teleport.
		super.firstExplode();
		// teleportEntity breaks blocks and moves entities, so it runs on the server only.
		if (method_73183().method_8608()) {
			return;
		}
		for (class_1309 entity : CreeperUtility.getAllEntitiesInRadius(class_1309.class, firstExplosionRadius, this)) {
			// Entities killed by the blast stay where they fell.
			if (entity.method_5805()) {
				// Lands between one and two radii away, on top of the ground at the entity's level.
				CreeperUtility.teleportEntity(entity, firstExplosionRadius, 0, firstExplosionRadius, firstExplosionRadius, 0, firstExplosionRadius, true);
			}
		}
	}
}
