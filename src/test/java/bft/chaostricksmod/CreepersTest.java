/*
 * Spawns the custom creepers by registry id into the host world and checks their starting
 * attribute values, their fuse timing, and what each variant's explosion leaves behind. Explosion
 * reports are read from text captured by TestGame.printed, so the tests depend on its exact
 * format, "explosion at X Y Z power P breaks blocks". The spawn, light and blocks helpers all work
 * through the host in h, which joined sets before each test. Coordinates passed to spawn reappear
 * verbatim in the expected report lines.
 */
package bft.chaostricksmod;

import static org.junit.jupiter.api.Assertions.*;

import bft.chaostricksmod.ServerSide.Entities.BaseCreeperCustomExplode;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CreepersTest {
    /**
     * Host for the current test, set in joined; every helper reads its world and player.
     */
    private ExampleHost h;

    @BeforeEach
    void joined() {
        h = TestGame.host();
        // Each test body starts after these 61 ticks, so the tick counts inside the tests are
        // measured from this point.
        TestGame.tick(61);
    }

    /**
     * Looks up the type registered as chaostricks:id, creates it in the host world, places it at
     * height 64 and adds it to the world. The cast assumes every id names a
     * BaseCreeperCustomExplode and throws ClassCastException otherwise.
     */
    private BaseCreeperCustomExplode spawn(String id, double x, double z) {
        class_1299<?> type = class_7923.field_41177.method_63535(class_2960.method_60655("chaostricks", id));
        class_1297 creeper = type.method_5883(h.world, class_3730.field_16462);
        creeper.method_5814(x, 64, z);
        h.world.method_8649(creeper);
        return (BaseCreeperCustomExplode) creeper;
    }

    /**
     * Puts a FLINT_AND_STEEL stack in the player's field_6173 slot and calls method_5688 with that
     * player and field_5808. The tests rely on this to start a fuse far from the player: lit
     * creepers explode within 30 ticks.
     */
    private void light(BaseCreeperCustomExplode creeper) {
        h.player.method_5673(class_1304.field_6173, new class_1799(class_1802.FLINT_AND_STEEL));
        creeper.method_5688(h.player, class_1268.field_5808);
    }

    /**
     * Counts positions holding block in a 9 by 9 by 9 cube centred on (x, 64, z), spanning y 60 to
     * 68 and 4 blocks on each side horizontally, which is 729 positions.
     */
    private int blocks(int x, int z, class_2248 block) {
        int n = 0;
        for (class_2338 pos : class_2338.method_10097(new class_2338(x - 4, 60, z - 4), new class_2338(x + 4, 68, z + 4)))
            if (h.world.method_8320(pos).method_26204() == block)
                n++;
        return n;
    }

    @Test
    void allSpawnWithAttributesAndOneSwellsAtItsTarget() {
        // All eight ids, spaced 4 blocks apart along x from 40.5 at z -40.5, so each starts more
        // than 50 blocks from the player near the origin.
        String[] ids = {"creeper", "fire_creeper", "fly_creeper", "frozen_water_creeper", "magma_creeper", "magnet_creeper",
                "teleport_creeper", "water_creeper"};
        List<BaseCreeperCustomExplode> far = new ArrayList<>();
        for (int i = 0; i < ids.length; i++)
            far.add(spawn(ids[i], 40.5 + 4 * i, -40.5));
        h.command("/gamerule mobGriefing true");
        h.tick();
        for (BaseCreeperCustomExplode c : far) {
            // After one tick, every variant must report 500.0 and 0.25 for these two attributes
            // and 20 from method_6032, and method_5968 must already return the player despite the
            // distance.
            assertEquals(500.0, c.method_45325(class_5134.field_23717));
            assertEquals(0.25, c.method_45325(class_5134.field_23719));
            assertEquals(20F, c.method_6032());
            assertSame(h.player, c.method_5968());
        }
        // Two blocks from the player and never lit. It must not explode within 25 ticks but must
        // explode within the following 10.
        BaseCreeperCustomExplode near = spawn("creeper", 2.5, 0.5);
        assertFalse(TestGame.printed(() -> TestGame.tick(25)).contains("explosion"));
        String out = TestGame.printed(() -> TestGame.tick(10));
        // Concatenating every line that contains "explosion" and comparing the result with a
        // single expected line proves exactly one explosion happened, so no far creeper went off.
        assertEquals("[world] explosion at 2.5 64.0 0.5 power 3.0 breaks blocks", out.lines().filter(l -> l.contains("explosion")).reduce("", String::concat));
        assertTrue(near.method_31481());
        assertTrue(far.stream().allMatch(class_1297::method_5805));
    }

    @Test
    void eachVariantAddsItsEffectAtTheSpot() {
        h.command("/gamerule mobGriefing true");
        // Variant i is lit at x = 100.5 + 20i. For example magma_creeper, at index 2, explodes at
        // 140.5, and blocks() then checks the cube around x 140.
        String[] ids = {"fire_creeper", "water_creeper", "magma_creeper", "frozen_water_creeper", "magnet_creeper", "teleport_creeper"};
        for (int i = 0; i < ids.length; i++)
            light(spawn(ids[i], 100.5 + 20 * i, 100.5));
        // Sits 2 blocks east of magnet_creeper, which is at index 4 and so at x 180.5.
        BaseCreeperCustomExplode pulled = spawn("creeper", 182.5, 100.5);
        // Sits 2 blocks east of teleport_creeper, which is at index 5 and so at x 200.5.
        BaseCreeperCustomExplode thrown = spawn("creeper", 202.5, 100.5);
        BaseCreeperCustomExplode fly = spawn("fly_creeper", 220.5, 100.5);
        class_2338 above = new class_2338(220, 66, 100);
        h.world.method_8652(above, class_2246.field_10340.method_9564(), 3);
        light(fly);
        h.tick();
        // After one tick the creeper beside the magnet variant already has x motion -0.3, which
        // points west toward it, before any explosion has been reported.
        assertEquals(-0.3, pulled.method_60478().field_1352, 1e-6);

        String out = TestGame.printed(() -> TestGame.tick(30));
        // The id is passed as the failure message, so a failing variant is named.
        for (int i = 0; i < ids.length; i++)
            assertTrue(out.contains("explosion at " + (100.5 + 20 * i) + " 64.0 100.5 power 3.0 breaks blocks"), ids[i]);
        // In id order, the fire, water, magma and frozen water spots each must contain at least
        // one of their own block (field_10036, field_10382, field_10164, field_10295).
        assertTrue(blocks(100, 100, class_2246.field_10036) > 0);
        assertTrue(blocks(120, 100, class_2246.field_10382) > 0);
        assertTrue(blocks(140, 100, class_2246.field_10164) > 0);
        assertTrue(blocks(160, 100, class_2246.field_10295) > 0);
        // The creeper beside the teleport variant must be reported as teleported. It must end less
        // than 7 blocks horizontally from 200.5, 100.5 (dx² + dz² < 49), at y 64 or higher, and
        // its block position must fail method_51366.
        assertTrue(out.contains(thrown + " teleported to"));
        double dx = thrown.method_23317() - 200.5, dz = thrown.method_23321() - 100.5;
        assertTrue(dx * dx + dz * dz < 49 && thrown.method_23318() >= 64);
        assertFalse(h.world.method_8320(class_2338.method_49638(thrown.method_73189())).method_51366());

        // During the first 30 ticks the fly creeper does not explode and stays alive with y motion
        // 0.2.
        assertFalse(out.contains("explosion at 220.5"));
        assertTrue(fly.method_5805());
        assertEquals(0.2, fly.method_60478().field_1351);
        assertTrue(h.world.method_8320(above).method_26215());
        out = TestGame.printed(() -> TestGame.tick(30));
        // Its explosion comes in the next 30 ticks and is reported at its spawn coordinates.
        assertTrue(out.contains("explosion at 220.5 64.0 100.5 power 3.0 breaks blocks"));
        assertTrue(fly.method_31481());
    }

    @Test
    void chargeGriefingAndSwellingRules() {
        // With mobGriefing false every report below ends in "keeps blocks". The finally block
        // resets the rule to true even when an assertion fails.
        h.command("/gamerule mobGriefing false");
        try {
            BaseCreeperCustomExplode charged = spawn("creeper", -100.5, 100.5);
            // Calls method_5800 with a newly created field_6112 entity. This creeper's explosion
            // is later expected at power 6.0 instead of the usual 3.0.
            charged.method_5800(h.world, class_1299.field_6112.method_5883(h.world, class_3730.field_16462));
            light(charged);
            // Both creepers are 2 blocks from the player and are never lit, so any swelling they
            // show comes only from being near the player.
            BaseCreeperCustomExplode plain = spawn("creeper", 0.5, 2.5);
            BaseCreeperCustomExplode fly = spawn("fly_creeper", 0.5, -1.5);
            TestGame.tick(10);
            // Ten ticks in, the plain creeper's flash intensity is above 0, so it has started
            // swelling.
            assertTrue(plain.getCreeperFlashIntensity(1F) > 0);
            // Moving both creepers 60 and 80 blocks away shows the split: the plain creeper stops
            // swelling, never explodes and returns to flash 0, while the fly creeper still
            // explodes at its new spot.
            plain.method_5814(-60.5, 64, 60.5);
            fly.method_5814(-80.5, 64, 60.5);
            String out = TestGame.printed(() -> TestGame.tick(60));
            assertTrue(out.contains("explosion at -100.5 64.0 100.5 power 6.0 keeps blocks"));
            assertTrue(out.contains("explosion at -80.5 64.0 60.5 power 3.0 keeps blocks"));
            assertFalse(out.contains("explosion at -60.5"));
            assertTrue(plain.method_5805());
            assertEquals(0F, plain.getCreeperFlashIntensity(1F));
        } finally {
            h.command("/gamerule mobGriefing true");
        }
    }
}
