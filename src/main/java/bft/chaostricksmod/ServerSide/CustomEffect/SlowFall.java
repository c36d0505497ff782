/*
 * Caps downward speed on the client only: if the field_1351 of the method_60478 vector is below
 * -0.5 / (amplifier + 1), it is raised to that value and the other components are kept, so
 * amplifier 1 caps it at -0.25.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_4081;

public class SlowFall extends BaseEffect {

	public static SlowFall instance = new SlowFall(class_4081.field_18271, 0xffffff);

	public SlowFall(class_4081 typeIn, int liquidColorIn) {
		super(typeIn, liquidColorIn);
	}

	@Override
	public boolean applyUpdateEffectClient(class_1309 entity, int amplifier) {
		if (!super.applyUpdateEffectClient(entity, amplifier)) {
			return false;
		}
		class_243 motion = entity.method_60478();
		double maxMotionY = -0.5 / (amplifier + 1);
		if (motion.field_1351 < maxMotionY) {
			entity.method_18799(new class_243(motion.field_1352, maxMotionY, motion.field_1350));
		}
		return true;
	}
}
