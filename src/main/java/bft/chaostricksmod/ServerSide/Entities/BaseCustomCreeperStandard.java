/*
 * A creeper variant that inherits the base class's single fuse and explosion unchanged and
 * supplies its own attribute set, built from class_1548.method_26908 with class_5134.field_23717
 * set to 500, instead of the base class's class_1308 set.
 */
package bft.chaostricksmod.ServerSide.Entities;

import net.minecraft.class_1299;
import net.minecraft.class_1548;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class BaseCustomCreeperStandard extends BaseCreeperCustomExplode {

	public BaseCustomCreeperStandard(class_1299<? extends class_1588> type, class_1937 worldIn) {
		super(type, worldIn);
	}

	public static class_5132.class_5133 setCustomAttributes() {
		return class_1548.method_26908().method_26868(class_5134.field_23717, 500.0D);
	}

	protected void spawnLingeringCloud() {
	}
}
