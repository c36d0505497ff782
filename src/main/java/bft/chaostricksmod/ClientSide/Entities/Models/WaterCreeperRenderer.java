/*
 * Renders the water creeper with all of the base class's behaviour except the texture, which
 * method_3885 replaces.
 */
package bft.chaostricksmod.ClientSide.Entities.Models;

import bft.chaostricksmod.ClientSide.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10010;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

@Environment(EnvType.CLIENT)
public class WaterCreeperRenderer extends CreeperCustomExplodeRenderer {
    /**
     * Built with the chaostricks namespace. Like the other variants, it ignores the state passed
     * to method_3885.
     */
    protected static final class_2960 WATER_CREEPER_TEXTURE = class_2960.method_43902("chaostricks","textures/entity/water_creeper.png");

    public WaterCreeperRenderer(class_5617.class_5618 renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public class_2960 method_3885(class_10010 state) {
        return WATER_CREEPER_TEXTURE;
    }
}
