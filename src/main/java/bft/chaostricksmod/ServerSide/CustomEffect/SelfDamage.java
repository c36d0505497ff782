/*
 * Each server update makes the entity's world run method_8437 at the entity's own position with
 * the entity as source, at strength 2 × (amplifier + 1), which is 2 for amplifier 0 and 6 for
 * amplifier 2; method_5561 returns true.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_4081;

public class SelfDamage extends BaseEffect {

	public static SelfDamage instance = new SelfDamage(class_4081.field_18272, 0xFFFF55);

	public SelfDamage(class_4081 typeIn, int liquidColorIn) {
		super(typeIn, liquidColorIn);
	}

	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
		super.method_5572(world, entity, amplifier);
		float strength = 2 * (amplifier + 1);
		entity.method_73183().method_8437(entity, entity.method_23317(), entity.method_23318(), entity.method_23321(), strength, class_1937.class_7867.field_40888);
		return true;
	}

	@Override
	public boolean method_5561() {
		return true;
	}
}
