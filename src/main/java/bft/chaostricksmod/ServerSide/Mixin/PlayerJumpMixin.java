/*
 * Replaces the result of class_1309's method_6106 for class_1657 instances that carry the Weight
 * effect holder, using half of attribute field_23728 times method_23313. Every other entity, and
 * any call that throws, keeps the value the original method computed.
 */
package bft.chaostricksmod.ServerSide.Mixin;

import bft.chaostricksmod.ServerSide.CustomEffect.Weight;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class PlayerJumpMixin extends class_1297 {
    /**
     * Exists only so the mixin class compiles against class_1297's constructor.
     */
    public PlayerJumpMixin(class_1299<?> type, class_1937 world)
    {
        super(type, world);
    }

    /**
     * Injected at TAIL with cancellable set, so setReturnValue overrides the value the original
     * body produced.
     */
    @Inject(method = "method_6106()F", at = @At("TAIL"), cancellable = true)
    private void onGetJumpVelocity(CallbackInfoReturnable<Float> info)
    {
        // The Object cast lets the mixin instance be treated as the target type it is applied to.
        class_1309 entity = (class_1309) (Object) this;
        if (!(entity instanceof class_1657 player))
            return;

        if (!player.method_73183().method_8608())
            return;

        try
        {

            if (!player.method_6059(Weight.instance.GetHolder()))
                return;

            // Example: an attribute of 0.42 and a method_23313 of 1.0 give 0.21.
            float coeff = (float) player.method_45325(class_5134.field_23728) * 0.5F * this.method_23313();
            info.setReturnValue(coeff);
        }
        catch (Exception e)
        {
            SharedUtility.logger.error("ChaosTricks onGetJumpVelocity error: ", e);
        }
    }
}
