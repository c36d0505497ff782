package bft.chaostricksmod.ServerSide.Entities.Goals;

import bft.chaostricksmod.ServerSide.Entities.BaseCreeperCustomExplode;

import net.minecraft.class_1309;
import net.minecraft.class_1352;

/**
 * Starts the fuse when the target comes within explodeRadius and keeps it running while the target
 * stays within twice that distance.
 */
public class CustomCreeperSwellGoal extends class_1352 {
	private final BaseCreeperCustomExplode creeper;
	/**
	 * When false, a started fuse can never be stopped, and the creeper is ignited at once.
	 */
	private final boolean isSwellingCanBeCanceled;
	private final int explodeRadius;

	public CustomCreeperSwellGoal(BaseCreeperCustomExplode creeper, boolean isSwellingCanBeCanceled, int explodeRadius) {
		this.creeper = creeper;
		this.isSwellingCanBeCanceled = isSwellingCanBeCanceled;
		this.explodeRadius = explodeRadius;
	}

	@Override
	public boolean method_6264() {
		return isTargetInRange(explodeRadius);
	}

	@Override
	public boolean method_6266() {
		// A swelling that cannot be canceled keeps the goal running; otherwise it ends once the
		// fuse stops.
		return !isSwellingCanBeCanceled || creeper.getFuseSpeed() > 0;
	}

	@Override
	public void method_6269() {
		creeper.method_5942().method_6340();
		creeper.setFuseSpeed(BaseCreeperCustomExplode.STATE_FIRST_FUSE);
		if (!isSwellingCanBeCanceled) {
			creeper.ignite();
		}
	}

	@Override
	public boolean method_38846() {
		return true;
	}

	@Override
	public void method_6268() {
		// Example: with explodeRadius 3, the fuse starts within 3 blocks and keeps running up to
		// 6.
		if (isTargetInRange(explodeRadius * 2)) {
			creeper.setFuseSpeed(BaseCreeperCustomExplode.STATE_FIRST_FUSE);
		}
		else if (isSwellingCanBeCanceled) {
			creeper.setFuseSpeed(BaseCreeperCustomExplode.STATE_NO_FUSE);
		}
	}

	private boolean isTargetInRange(double range) {
		class_1309 target = creeper.method_5968();
		// The distance is compared against range squared, e.g. 6 gives 36. A null or dead target
		// is never in range.
		return target != null && target.method_5805() && creeper.method_5858(target) <= range * range;
	}
}
