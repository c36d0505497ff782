/*
 * Draws the custom exploding creepers. method_62355 copies the entity's flash intensity and
 * charged flag into a class_10010 state. method_4042 and method_23185 then read that intensity to
 * stretch the model and to pick a flashing value. Subclasses change only the texture, by
 * overriding method_3885.
 */
package bft.chaostricksmod.ClientSide.Entities.Models.Base;

import bft.chaostricksmod.ServerSide.Entities.BaseCreeperCustomExplode;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10010;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_562;
import net.minecraft.class_927;
import net.minecraft.class_974;

@Environment(EnvType.CLIENT)
public class CreeperCustomExplodeRenderer extends class_927<BaseCreeperCustomExplode, class_10010, class_562> {
    private static final class_2960 CREEPER_TEXTURES = class_2960.method_60656("textures/entity/creeper/creeper.png");

    public CreeperCustomExplodeRenderer(class_5617.class_5618 renderManagerIn) {
        // The model is built from the part that method_32167 returns for class_5602.field_27699,
        // and the class_974 layer added next gets this renderer and method_32170.
        super(renderManagerIn, new class_562(renderManagerIn.method_32167(class_5602.field_27699)), 0.5F);
        method_4046(new class_974(this, renderManagerIn.method_32170()));
    }

    /**
     * Allows the render to do state modifications necessary before the model is rendered.
     */
    @Override
    protected void method_4042(class_10010 state, class_4587 matrixStackIn) {
        float intensity = state.field_53303;
        // Wobble uses the intensity before it is bounded, and it is exactly 1 at intensity 0
        // because the added term is multiplied by intensity.
        float wobble = 1.0F + class_3532.method_15374(intensity * 100.0F) * intensity * 0.01F;
        intensity = class_3532.method_15363(intensity, 0.0F, 1.0F);
        // Squaring twice gives the fourth power, so the swelling stays small until late: 0.5
        // becomes 0.0625, giving a width of 1.025 * wobble and a height of 1.00625 / wobble.
        intensity = intensity * intensity;
        intensity = intensity * intensity;
        float widthScale = (1.0F + intensity * 0.4F) * wobble;
        float heightScale = (1.0F + intensity * 0.1F) / wobble;
        matrixStackIn.method_22905(widthScale, heightScale, widthScale);
    }

    @Override
    protected float method_23185(class_10010 state)
    {
        float intensity = state.field_53303;
        // The flash changes in bands of 0.1: intensity 0.25 truncates to 2, which is even, so the
        // result is 0; 0.15 truncates to 1, which is odd, so the result is method_15363(0.15, 0.5,
        // 1).
        return (int)(intensity * 10.0F) % 2 == 0 ? 0.0F : class_3532.method_15363(intensity, 0.5F, 1.0F);
    }

    @Override
    public class_2960 method_3885(class_10010 state) {
        return CREEPER_TEXTURES;
    }

    @Override
    public class_10010 method_55269() {
        return new class_10010();
    }

    @Override
    public void method_62355(BaseCreeperCustomExplode entity, class_10010 state, float partialTicks) {
        super.method_62355(entity, state, partialTicks);
        // These are set after super, so they are the values that method_4042 and method_23185 read
        // for this frame.
        state.field_53303 = entity.getCreeperFlashIntensity(partialTicks);
        state.field_53304 = entity.isCharged();
    }
}
