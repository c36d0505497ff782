/*
 * Applies the chaostricks effects with /effect commands and checks their results on the server
 * player, the client player, the world and nearby entities. The checks mostly use exact motion
 * vectors and printed world reports. Command durations are in seconds, so "1 2" means 20 ticks at
 * amplifier 2. The 20-tick waits between steps let one effect run out before the next is given.
 * Every test gets its host from TestGame.host() and waits 61 ticks first.
 */
package bft.chaostricksmod;

import static org.junit.jupiter.api.Assertions.*;

import bft.chaostricksmod.ServerSide.Managers.EffectManager;
import bft.chaostricksmod.ServerSide.Managers.EntityManager;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1656;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EffectsTest {
    private ExampleHost h;

    @BeforeEach
    void joined() {
        h = TestGame.host();
        TestGame.tick(61);
    }

    /**
     * Splits with limit -1 so trailing empty pieces are kept and a match at the very end still
     * counts; for example count("xx", "x") splits into three pieces and returns 2. part is a
     * regex, so each dot matches any character.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    /**
     * Compares x, y and z in that order with tolerance 1e-9.
     */
    private static void assertMotion(class_243 v, double x, double y, double z) {
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.field_1352, v.field_1351, v.field_1350}, 1e-9);
    }

    @Test
    void effectsActingOnceOrOnEveryUpdate() {
        class_3222 p = h.player;
        // Over 5 ticks each one-shot effect must fire exactly once, not on every tick. explode at
        // amplifier 1 gives power 4.0 and breaks blocks, self_damage gives power 2.0 and keeps
        // them, and fire at amplifier 1 sets 400 ticks.
        String out = TestGame.printed(() -> {
            h.command("/effect give @s chaostricks:explode 1 1");
            h.command("/effect give @s chaostricks:self_damage 1 0");
            h.command("/effect give @s chaostricks:lightning 1 0");
            h.command("/effect give @s chaostricks:fire 1 1");
            TestGame.tick(5);
        });
        assertEquals(1, count(out, "explosion at 0.5 64.0 0.5 power 4.0 breaks blocks"));
        assertEquals(1, count(out, "explosion at 0.5 64.0 0.5 power 2.0 keeps blocks"));
        assertEquals(1, count(out, "lightning at 0.5 64.0 0.5"));
        assertTrue(out.contains("Player on fire for 400 ticks"));

        // One stone is placed two above the player and one diagonally beside it. launch must clear
        // both, and on its first tick it sets y motion to 3.0.
        class_2338 above = new class_2338(0, 66, 0);
        h.world.method_8652(above, class_2246.field_10340.method_9564(), 3);
        h.world.method_8652(above.method_10069(1, 0, 1), class_2246.field_10340.method_9564(), 3);
        h.command("/effect give @s chaostricks:launch 1 2");
        h.tick();
        assertEquals(3.0, p.method_60478().field_1351);
        assertTrue(h.world.method_8320(above).method_26215());
        assertTrue(h.world.method_8320(above.method_10069(1, 0, 1)).method_26215());
        TestGame.tick(20);

        // Motion is zeroed first so the assertion sees only the push. push_back at amplifier 2
        // gives z -0.2 after one tick. With method_5728(true) held for the next tick, z becomes
        // -0.481.
        p.method_18800(0, 0, 0);
        h.command("/effect give @s chaostricks:push_back 1 2");
        h.tick();
        assertMotion(p.method_60478(), 0, 0, -0.2);
        p.method_5728(true);
        h.tick();
        p.method_5728(false);
        assertMotion(p.method_60478(), 0, 0, -0.481);
        TestGame.tick(20);

        // Fills every slot with a distinct FLINT_AND_STEEL stack of count i + 1 and records each
        // by identity. The IdentityHashMap makes a copied stack fail containsKey, so the checks
        // prove stacks were moved, not recreated.
        List<class_1799> items = p.method_31548().method_67533();
        Map<class_1799, Boolean> before = new IdentityHashMap<>();
        for (int i = 0; i < items.size(); i++) {
            items.set(i, new class_1799(class_1802.FLINT_AND_STEEL, i + 1));
            before.put(items.get(i), true);
        }
        class_1799 first = items.get(0);
        // Emptying field_6171 leaves exactly one empty place among the slots plus field_6171, and
        // disorganization must keep exactly one empty place.
        p.method_5673(class_1304.field_6171, class_1799.field_8037);
        h.command("/effect give @s chaostricks:disorganization 1 2");
        TestGame.tick(3);
        List<class_1799> after = new ArrayList<>(items);
        after.add(p.method_6118(class_1304.field_6171));
        assertNotSame(first, items.get(0));
        assertFalse(p.method_6118(class_1304.field_6171).method_7960());
        assertEquals(1, after.stream().filter(class_1799::method_7960).count());
        assertTrue(after.stream().filter(s -> !s.method_7960()).allMatch(before::containsKey));
    }

    @Test
    void timedEffects() {
        class_3222 p = h.player;
        h.command("/effect give @s chaostricks:lightning_storm 30 1");
        // Records every tick, out of 620, on which lightning was printed. The first strike must
        // come on tick 0, there must be at least 4 strikes, all before tick 600 (the 30 seconds),
        // and consecutive strikes must be 80 to 180 ticks apart.
        List<Integer> strikes = new ArrayList<>();
        for (int t = 0; t < 620; t++)
            if (TestGame.printed(h::tick).contains("lightning at"))
                strikes.add(t);
        assertEquals(0, strikes.get(0));
        assertTrue(strikes.size() >= 4 && strikes.get(strikes.size() - 1) < 600);
        for (int i = 1; i < strikes.size(); i++) {
            int gap = strikes.get(i) - strikes.get(i - 1);
            assertTrue(gap >= 80 && gap <= 180, "gap " + gap);
        }

        // The sword starts with 100 damage in the HEAD slot. The loop stops when field_6012 % 60
        // is 1. After 58 more ticks it reaches 59 and damage is unchanged; one more tick reaches
        // 60, and damage drops by 2.
        class_1799 sword = new class_1799(class_1802.DIAMOND_SWORD);
        sword.method_7974(100);
        p.method_5673(class_1304.HEAD, sword);
        h.command("/effect give @s chaostricks:repair 400 1");
        while (p.field_6012 % 60 != 1)
            h.tick();
        int damage = sword.method_7919();
        TestGame.tick(58);
        assertEquals(damage, sword.method_7919());
        h.tick();
        assertEquals(damage - 2, sword.method_7919());

        // Each fast effect runs twice. Motion must equal the push after 5 ticks rather than five
        // times it, and a reset stays at zero while the effect is still active, so each
        // application pushes only once.
        double[][] pushes = {{0, 0, -0.2}, {0, 0, 0.2}, {0, 0.2, 0}};
        String[] ids = {"push_back_fast", "push_forward_fast", "launch_fast"};
        for (int i = 0; i < 3; i++) {
            for (int round = 0; round < 2; round++) {
                p.method_18800(0, 0, 0);
                h.command("/effect give @s chaostricks:" + ids[i] + " 1 2");
                TestGame.tick(5);
                assertMotion(p.method_60478(), pushes[i][0], pushes[i][1], pushes[i][2]);
                p.method_18800(0, 0, 0);
                h.tick();
                assertMotion(p.method_60478(), 0, 0, 0);
                TestGame.tick(20);
            }
        }

        // A creeper also gets the fast effects, and the player gets them again for 3 seconds.
        // Thirty ticks in, with the effects still active, a reset player motion stays at zero, so
        // neither the creeper's effects nor the new ones push the player again.
        class_1309 creeper = EntityManager.CREEPER.method_5883(h.world, class_3730.field_16462);
        creeper.method_5814(40.5, 64, -40.5);
        h.world.method_8649(creeper);
        creeper.method_6092(new class_1293(EffectManager.LAUNCH_FAST_EFFECT, 20, 0));
        creeper.method_6092(new class_1293(EffectManager.PUSH_BACK_FAST_EFFECT, 20, 0));
        h.command("/effect give @s chaostricks:launch_fast 3 2");
        h.command("/effect give @s chaostricks:push_back_fast 3 2");
        TestGame.tick(30);
        p.method_18800(0, 0, 0);
        h.tick();
        assertMotion(p.method_60478(), 0, 0, 0);
    }

    @Test
    void clientHalvesFollowTheEffects() {
        // With field_5976 true and field_6250 at 1, climb at amplifier 1 sets the client player's
        // y motion to 0.4. One tick with method_5660(true) brings it back to 0.
        class_746 c = h.clientPlayer;
        c.field_5976 = true;
        c.field_6250 = 1;
        c.method_18800(0, 0, 0);
        h.command("/effect give @s chaostricks:climb 2 1");
        h.tick();
        assertEquals(0.4, c.method_60478().field_1351, 1e-9);
        c.method_5660(true);
        h.tick();
        c.method_5660(false);
        c.field_5976 = false;
        assertEquals(0.0, c.method_60478().field_1351);
        TestGame.tick(40);

        // flight sets field_7478. Twenty-one ticks after the 1-second effect both flags are false,
        // even though field_7479 was set to true by hand.
        class_1656 abilities = c.method_31549();
        h.command("/effect give @s chaostricks:flight 1 0");
        h.tick();
        assertTrue(abilities.field_7478);
        abilities.field_7479 = true;
        TestGame.tick(21);
        assertFalse(abilities.field_7478);
        assertFalse(abilities.field_7479);

        // slow_fall at amplifier 1 turns a y motion of -2 into -0.25 on each tick it is applied,
        // not only the first.
        c.method_18800(0, -2, 0);
        h.command("/effect give @s chaostricks:slow_fall 1 1");
        h.tick();
        assertEquals(-0.25, c.method_60478().field_1351);
        c.method_18800(0, -2, 0);
        h.tick();
        assertEquals(-0.25, c.method_60478().field_1351);
        TestGame.tick(20);

        // The client player follows the same one-push rule as the server player: -0.2 once, then
        // zero after a reset.
        c.method_18800(0, 0, 0);
        h.command("/effect give @s chaostricks:push_back_fast 1 2");
        h.tick();
        assertMotion(c.method_60478(), 0, 0, -0.2);
        TestGame.tick(6);
        c.method_18800(0, 0, 0);
        h.tick();
        assertMotion(c.method_60478(), 0, 0, 0);
        TestGame.tick(20);
    }
}
