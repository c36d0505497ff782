/*
 * Checks that starting the host registers what the mod declares: bft_ commands, every effect and
 * creeper id under the chaostricks namespace, creeper attributes and renderers, and the mixin
 * named in fabric.mod.json. EFFECTS and CREEPERS hold the expected ids; a new effect or creeper
 * needs an entry here.
 */
package bft.chaostricksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.tree.CommandNode;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_5135;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ModStartTest {
    /**
     * Sixteen effect ids; each must be present in the field_41174 registry.
     */
    private static final List<String> EFFECTS = List.of("climb", "disorganization", "explode", "flight", "launch", "lightning",
            "repair", "slow_fall", "push_back", "push_back_fast", "push_forward_fast", "launch_fast", "weight",
            "lightning_storm", "self_damage", "fire");
    /**
     * Eight creeper ids; each needs a type, an entry in class_5135.field_23730 and a renderer.
     */
    private static final List<String> CREEPERS = List.of("creeper", "fire_creeper", "fly_creeper", "frozen_water_creeper",
            "magma_creeper", "magnet_creeper", "teleport_creeper", "water_creeper");

    @Test
    void bothEntrypointsRegisterEverythingTheGameNeeds() {
        var host = TestGame.host();

        // Collects the names of root command nodes that start with bft_. Exactly 7 are required,
        // and the set is printed on failure.
        Set<String> commands = host.server.method_3734().method_9235().getRoot().getChildren().stream()
                .map(CommandNode::getName).filter(name -> name.startsWith("bft_")).collect(Collectors.toSet());
        assertEquals(7, commands.size(), commands.toString());
        for (String effect : EFFECTS)
            assertTrue(class_7923.field_41174.method_10223(class_2960.method_60655("chaostricks", effect)).isPresent(), effect);
        for (String creeper : CREEPERS) {
            class_1299<?> type = class_7923.field_41177.method_63535(class_2960.method_60655("chaostricks", creeper));
            assertNotNull(type, creeper);
            // The message suffix tells a missing attribute entry apart from a missing renderer for
            // the same id.
            assertTrue(class_5135.field_23730.containsKey(type), creeper + " attributes");
            assertNotNull(EntityRendererRegistry.get(type), creeper + " renderer");
        }
    }

    @Test
    void weightJoinsThroughTheMixinThatFabricModJsonNames() throws Exception {
        // Follows fabric.mod.json to its first mixins config, joins that config's package with the
        // first mixin name in it, and requires the class to load under the expected name.
        JsonObject mod = json("/fabric.mod.json");
        JsonObject mixins = json("/" + mod.getAsJsonArray("mixins").get(0).getAsString());
        String mixin = mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("mixins").get(0).getAsString();
        assertEquals("bft.chaostricksmod.ServerSide.Mixin.PlayerJumpMixin", Class.forName(mixin).getName());
        // getDeclaredMethod throws NoSuchMethodException if class_1309 does not declare
        // method_6106, and the assertion also requires a float return type.
        assertEquals(float.class, class_1309.class.getDeclaredMethod("method_6106").getReturnType());

        var host = TestGame.host();
        host.command("/effect give @s chaostricks:weight 5 0");
        // After the command the player must have the weight effect, looked up through the registry
        // entry for chaostricks:weight.
        assertTrue(host.player.method_6059(class_7923.field_41174.method_47983(
                class_7923.field_41174.method_63535(class_2960.method_60655("chaostricks", "weight")))));
    }

    /**
     * Parses a classpath resource as a JSON object. Try-with-resources closes the reader.
     */
    private static JsonObject json(String resource) throws Exception {
        try (var reader = new InputStreamReader(ModStartTest.class.getResourceAsStream(resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
