/*
 * Renders the fly creeper with the inherited model, layer, scaling and flash logic. Only the
 * texture is swapped.
 */
package bft.chaostricksmod.ClientSide.Entities.Models;

import bft.chaostricksmod.ClientSide.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10010;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

@Environment(EnvType.CLIENT)
public class FlyCreeperRenderer extends CreeperCustomExplodeRenderer {
    /**
     * Built from the chaostricks namespace and a path, and returned for every state whatever its
     * charge or intensity.
     */
    protected static final class_2960 FLY_CREEPER_TEXTURE = class_2960.method_43902("chaostricks","textures/entity/fly_creeper.png");

    public FlyCreeperRenderer(class_5617.class_5618 renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public class_2960 method_3885(class_10010 state) {
        return FLY_CREEPER_TEXTURE;
    }
}
