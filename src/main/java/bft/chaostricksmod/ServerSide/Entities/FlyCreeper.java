package bft.chaostricksmod.ServerSide.Entities;

import bft.chaostricksmod.ServerSide.Utility.BlockUtility;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_243;

/**
 * A double-explosion creeper that climbs while its second fuse burns.
 */
public class FlyCreeper extends BaseCustomCreeperDoubleExplode {

	public FlyCreeper(class_1299<? extends class_1588> type, class_1937 worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void registerCustomGoals(
		boolean isSwellingCanBeCanceled,
		int explodeRadius
	) {
		// It flies away from its target, so a started swelling is never canceled; otherwise the
		// second fuse would restart every time the target is left behind.
		super.registerCustomGoals(false, explodeRadius);
	}

	@Override
	protected void onSecondFuseStateTick() {
		// Rises while the second fuse runs, breaking the blocks in its way.
		class_243 motion = method_60478();
		// Only the vertical speed is replaced, so it climbs at a steady 0.2 per tick and keeps its
		// horizontal motion.
		method_18800(motion.field_1352, 0.2, motion.field_1350);
		BlockUtility.ClearUpMovingWay(this);
		super.onSecondFuseStateTick();
	}
}
