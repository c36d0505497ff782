/*
 * A server-side effect: every 60 ticks of field_6012, while method_6034 holds, it lowers the
 * method_7919 value of each non-empty equipped stack that passes method_7986 by amplifier + 1,
 * never below 0; method_5561 returns true.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class Repair extends BaseEffect {

	public static Repair instance = new Repair(class_4081.field_18271, 0x00AA00);

	public Repair(class_4081 typeIn, int liquidColorIn) {
		super(typeIn, liquidColorIn);
	}

	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
		super.method_5572(world, entity, amplifier);
		if (entity.method_6034() && entity.field_6012 % 60 == 0) {
			for (class_1304 slot : class_1304.values()) {
				class_1799 stack = entity.method_6118(slot);
				if (!stack.method_7960() && stack.method_7986()) {
					// Amplifier 0 turns a value of 5 into 4; amplifier 2 turns 2 into 0 rather
					// than -1.
					stack.method_7974(Math.max(stack.method_7919() - (amplifier + 1), 0));
				}
			}
		}
		return true;
	}

	@Override
	public boolean method_5561() {
		return true;
	}
}
