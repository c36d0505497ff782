/*
 * Builds each creeper's renderer from the Fabric EntityRendererRegistry and checks its texture and
 * the value and scale it produces while a creeper swells. The renderer helper creates each
 * renderer with a new class_5617.class_5618. Every render call gets a new class_4587, so its scale
 * fields reflect only that call.
 */
package bft.chaostricksmod;

import static org.junit.jupiter.api.Assertions.*;

import bft.chaostricksmod.ClientSide.Entities.Models.Base.CreeperCustomExplodeRenderer;
import bft.chaostricksmod.ServerSide.Entities.BaseCreeperCustomExplode;

import host.ExampleHost;

import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3730;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class RenderersTest {
    /**
     * The cast fails with ClassCastException if a registered renderer is not a
     * CreeperCustomExplodeRenderer.
     */
    private static CreeperCustomExplodeRenderer renderer(class_1299<?> type) {
        return (CreeperCustomExplodeRenderer) EntityRendererRegistry.get(type).create(new class_5617.class_5618());
    }

    @Test
    void everyCreeperHasARendererWithItsTextureSwellingAndFlash() {
        ExampleHost h = TestGame.host();
        // Values with a colon are full texture ids. The others are file names under
        // chaostricks:textures/entity, and frozen_water_creeper shares the water_creeper file.
        Map<String, String> skins = Map.of("creeper", "minecraft:textures/entity/creeper/creeper.png",
                "fire_creeper", "fire_creeper", "fly_creeper", "fly_creeper", "frozen_water_creeper", "water_creeper",
                "magma_creeper", "magma_creeper", "magnet_creeper", "magnet_creeper", "teleport_creeper", "teleport_creeper",
                "water_creeper", "water_creeper");
        skins.forEach((id, skin) -> {
            CreeperCustomExplodeRenderer r = renderer(class_7923.field_41177.method_63535(class_2960.method_60655("chaostricks", id)));
            class_2960 texture = r.method_3885(r.method_55269());
            // Only the mod's own textures are checked against a resource under
            // /assets/chaostricks/, so a missing texture file fails here.
            if (skin.contains(":")) {
                assertEquals(skin, texture.toString());
            } else {
                assertEquals("chaostricks:textures/entity/" + skin + ".png", texture.toString(), id);
                assertNotNull(getClass().getResource("/assets/chaostricks/" + texture.method_12832()));
            }
        });

        class_1299<?> type = class_7923.field_41177.method_63535(class_2960.method_60655("chaostricks", "creeper"));
        BaseCreeperCustomExplode creeper = (BaseCreeperCustomExplode) type.method_5883(h.world, class_3730.field_16462);
        creeper.method_5814(20.5, 64, -20.5);
        h.world.method_8649(creeper);
        CreeperCustomExplodeRenderer r = renderer(type);
        class_4587 m = new class_4587();
        // An unlit creeper renders with 0 and leaves the scale at 1, 1, 1.
        assertEquals(0F, r.render(creeper, 1F, m));
        assertArrayEquals(new float[] {1, 1, 1}, new float[] {m.scaleX, m.scaleY, m.scaleZ});

        h.player.method_5673(class_1304.field_6173, new class_1799(class_1802.FLINT_AND_STEEL));
        creeper.method_5688(h.player, class_1268.field_5808);
        // Twenty-one ticks after lighting, render returns 0.75. x and z are scaled equally above
        // 1.1, and y is above 1 but below x.
        TestGame.tick(21);
        m = new class_4587();
        assertEquals(0.75F, r.render(creeper, 1F, m), 1e-6);
        assertTrue(m.scaleX > 1.1F && m.scaleX == m.scaleZ && m.scaleY > 1F && m.scaleY < m.scaleX);
        // Two ticks later render returns 0 again.
        TestGame.tick(2);
        assertEquals(0F, r.render(creeper, 1F, new class_4587()));
    }
}
