/*
 * Renders the fire creeper with the base class's swelling and flashing unchanged. Only the texture
 * returned for each state differs.
 */
package bft.chaostricksmod.ClientSide.Entities.Models;

import bft.chaostricksmod.ClientSide.Entities.Models.Base.CreeperCustomExplodeRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10010;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

@Environment(EnvType.CLIENT)
public class FireCreeperRenderer extends CreeperCustomExplodeRenderer {
    /**
     * Built from the chaostricks namespace plus a path, unlike the one-argument identifier that
     * the base class uses.
     */
    protected static final class_2960 FIRE_CREEPER_TEXTURE = class_2960.method_43902("chaostricks","textures/entity/fire_creeper.png");

    public FireCreeperRenderer(class_5617.class_5618 renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public class_2960 method_3885(class_10010 state) {
        return FIRE_CREEPER_TEXTURE;
    }
}
