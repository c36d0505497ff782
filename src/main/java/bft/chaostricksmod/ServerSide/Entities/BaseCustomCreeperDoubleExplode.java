/*
 * A creeper variant whose first fuse makes no explosion and instead starts a second fuse that
 * does. Each alive tick runs the base fuse first. Once isFirstExplodeDone is set, SECOND_IGNITED
 * is set, FUSE_SPEED is forced to STATE_SECOND_FUSE, and timeSinceTwiceIgnited counts up by one
 * per tick, exploding once with secondExplosionRadius when it reaches secondFuseTime. The second
 * fuse's settings and ignition are saved alongside the base ones.
 */
package bft.chaostricksmod.ServerSide.Entities;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class BaseCustomCreeperDoubleExplode extends BaseCreeperCustomExplode {
	private static final class_2940<Boolean> SECOND_IGNITED = class_2945.method_12791(BaseCustomCreeperDoubleExplode.class, class_2943.field_13323);
	public static final int STATE_SECOND_FUSE = 2;
	public static final int SECOND_FUSE_DEFAULT = 30;
	protected int timeSinceTwiceIgnited;
	protected int secondFuseTime = SECOND_FUSE_DEFAULT;
	protected int secondExplosionRadius;
	protected boolean isSecondExplodeDone;

	public BaseCustomCreeperDoubleExplode(class_1299<? extends class_1588> type, class_1937 worldIn) {
		super(type, worldIn);
	}

	@Override
	protected void initBeforeRegisterGoals() {
		super.initBeforeRegisterGoals();
		secondExplosionRadius = getInitValForSecondExplosionRadius();
	}

	protected int getInitValForSecondExplosionRadius() {
		return 3;
	}

	@Override
	protected void onAliveTickWork() {
		super.onAliveTickWork();
		// Read before this tick's write of 2, so on the tick the first fuse completes it still
		// holds the value the base class left.
		int speed = getFuseSpeed();
		boolean isIgnited = isTwiceIgnited();
		// Once second-ignited, FUSE_SPEED is rewritten to 2 on every tick, after the base class
		// may have set it to 1.
		if (isIgnited || isFirstExplodeDone) {
			if (isFirstExplodeDone && !isIgnited) {
				secondIgnite();
			}
			setFuseSpeed(BaseCustomCreeperDoubleExplode.STATE_SECOND_FUSE);
		}
		if (isFirstExplodeDone && speed > 0) {
			onSecondFuseStateTick();
		}
		else {
			// While the first fuse is unfinished or the speed is not positive, the second counter
			// is held at 0.
			timeSinceTwiceIgnited = 0;
		}
	}

	protected void onSecondFuseStateTick() {
		timeSinceTwiceIgnited++;
		// Example: with both fuses at 30 and speed 1 from 0, the first fuse ends on tick 30, which
		// also counts 1 here, so the second explosion comes on tick 59.
		if (timeSinceTwiceIgnited >= secondFuseTime) {
			timeSinceTwiceIgnited = secondFuseTime;
			if (!isSecondExplodeDone) {
				isSecondExplodeDone = true;
				secondExplode();
			}
		}
	}

	/**
	 * Overrides the base hook so that completing the first fuse only logs and causes no explosion.
	 */
	protected void firstExplode() {
		debug("first explode");
	}

	protected void secondExplode() {
		debug("second explode");
		makeExplode(secondExplosionRadius);
	}

	public void secondIgnite() {
		field_6011.method_12778(SECOND_IGNITED, true);
	}

	public boolean isTwiceIgnited() {
		return field_6011.method_12789(SECOND_IGNITED);
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		builder.method_56912(SECOND_IGNITED, false);
	}

	@Override
	public void method_5652(class_11372 compound) {
		super.method_5652(compound);
		compound.method_71471("SecondFuse", (short)secondFuseTime);
		compound.method_71462("SecondExplosionRadius", (byte)secondExplosionRadius);
		compound.method_71472("TwiceIgnited", isTwiceIgnited());
	}

	@Override
	public void method_5749(class_11368 compound) {
		super.method_5749(compound);
		secondFuseTime = compound.method_71432("SecondFuse", (short)SECOND_FUSE_DEFAULT);
		secondExplosionRadius = compound.method_71421("SecondExplosionRadius", (byte)getInitValForSecondExplosionRadius());
		if (compound.method_71433("TwiceIgnited", false)) {
			secondIgnite();
		}
	}
}
