/*
 * Binds each of the mod's custom creeper entity types to the renderer that draws it on the client.
 * register has to run before any of these entities is drawn, or they have no renderer. Most types
 * have a renderer of their own. The plain custom creeper uses the shared explode renderer, and the
 * water renderer is used for two types.
 */
package bft.chaostricksmod.ClientSide;

import bft.chaostricksmod.ClientSide.Entities.Models.Base.CreeperCustomExplodeRenderer;
import bft.chaostricksmod.ClientSide.Entities.Models.FireCreeperRenderer;
import bft.chaostricksmod.ClientSide.Entities.Models.FlyCreeperRenderer;
import bft.chaostricksmod.ClientSide.Entities.Models.MagmaCreeperRenderer;
import bft.chaostricksmod.ClientSide.Entities.Models.MagnetCreeperRenderer;
import bft.chaostricksmod.ClientSide.Entities.Models.TeleportCreeperRenderer;
import bft.chaostricksmod.ClientSide.Entities.Models.WaterCreeperRenderer;
import bft.chaostricksmod.ServerSide.Managers.EntityManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class EntityRendererManager {
    public static void register() {
        // The base custom creeper gets the common explode renderer rather than a variant one.
        EntityRendererRegistry.register(EntityManager.CREEPER, CreeperCustomExplodeRenderer::new);
        EntityRendererRegistry.register(EntityManager.FIRE_CREEPER, FireCreeperRenderer::new);
        EntityRendererRegistry.register(EntityManager.FLY_CREEPER, FlyCreeperRenderer::new);
        // The frozen water creeper has no texture of its own and is drawn as the water creeper.
        EntityRendererRegistry.register(EntityManager.FROZEN_WATER_CREEPER, WaterCreeperRenderer::new);
        EntityRendererRegistry.register(EntityManager.MAGMA_CREEPER, MagmaCreeperRenderer::new);
        EntityRendererRegistry.register(EntityManager.MAGNET_CREEPER, MagnetCreeperRenderer::new);
        EntityRendererRegistry.register(EntityManager.TELEPORT_CREEPER, TeleportCreeperRenderer::new);
        EntityRendererRegistry.register(EntityManager.WATER_CREEPER, WaterCreeperRenderer::new);
    }
}
