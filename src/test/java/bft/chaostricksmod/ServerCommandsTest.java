/*
 * Runs the bft_ commands and ScheduleManager tasks against the host world and checks their effects
 * on monsters, blocks, the player's health and the printed reports. Helpers spawn creepers, count
 * living monsters near the origin, read and place block states, and collect printed spawn lines.
 * Several commands spread their work over ticks, so the tests tick exact counts and check the
 * state in between.
 */
package bft.chaostricksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bft.chaostricksmod.ServerSide.Managers.EntityManager;
import bft.chaostricksmod.ServerSide.Managers.ScheduleManager;

import com.mojang.authlib.GameProfile;

import host.ExampleHost;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1308;
import net.minecraft.class_1569;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

import org.junit.jupiter.api.Test;

class ServerCommandsTest {
    /**
     * JUnit creates a new test instance for each test method by default, so each test takes its
     * host here.
     */
    private final ExampleHost h = TestGame.host();

    private class_1308 monster(double x, double z) {
        class_1308 m = EntityManager.CREEPER.method_5883(h.world, class_3730.field_16462);
        m.method_5814(x, 64, z);
        h.world.method_8649(m);
        return m;
    }

    /**
     * Counts live class_1308 entities that are also class_1569 inside a box built from block
     * 0,64,0 with method_1009(512, 512, 512).
     */
    private int living() {
        return h.world.method_8390(class_1308.class, new class_238(new class_2338(0, 64, 0)).method_1009(512, 512, 512),
                e -> e.method_5805() && e instanceof class_1569).size();
    }

    private String block(int x, int y, int z) {
        return h.world.method_8320(new class_2338(x, y, z)).toString();
    }

    private void put(int x, int y, int z, class_2248 b) {
        h.world.method_8501(new class_2338(x, y, z), b.method_9564());
    }

    /**
     * Keeps only the "[world] spawned" lines printed while the command runs.
     */
    private List<String> spawns(String cmd) {
        return TestGame.printed(() -> h.command(cmd)).lines().filter(l -> l.startsWith("[world] spawned")).toList();
    }

    @Test
    void killAllMonstersOneATickWithin512() {
        class_1308 near = monster(200, 0), far = monster(600, 0);
        monster(0, -300);
        h.command("/bft_kill_all_monsters");
        // n is read after the command, so it includes creatures the world already had. Exactly one
        // dies on the next tick, and n more ticks clear the rest.
        int n = living();
        TestGame.tick(1);
        assertEquals(n - 1, living());
        TestGame.tick(n);
        assertEquals(0, living());
        assertFalse(near.method_5805());
        // living() reaching 0 while far, at x 600, is still alive shows that far lies outside the
        // counted box, while near at x 200 is killed.
        assertTrue(far.method_5805());
    }

    @Test
    void explodeAllMonstersExplodesThenKills() {
        class_1308 m = monster(-250, 40);
        String out = TestGame.printed(() -> {
            h.command("/bft_explode_all_monsters 3");
            // living() + 1 ticks leaves the per-tick command enough ticks to reach every monster.
            TestGame.tick(living() + 1);
        });
        // The explosion report must come before this monster's kill report in the output.
        int boom = out.indexOf("explosion at -250.0 64.0 40.0 power 3.0");
        assertTrue(boom >= 0 && boom < out.indexOf(m + " killed"));
        assertFalse(m.method_5805());
    }

    @Test
    void damageHealthTakesFromTargets() {
        h.player.method_6033(20);
        // 20 - 5.5 = 14.5.
        h.command("/bft_damage_health @a 5.5");
        assertEquals(14.5f, h.player.method_6032());
    }

    @Test
    void setBlockAllPlayersModes() {
        // Offsets are added to the player's block at 0,64,0, so 4 6 4 targets 4,70,4. keep leaves
        // the glass from the first command in place.
        h.command("/bft_set_block_all_players 4 6 4 minecraft:glass keep");
        h.command("/bft_set_block_all_players 4 6 4 minecraft:dirt keep");
        assertEquals("minecraft:glass", block(4, 70, 4));
        // replace at 4,62,4 puts glass without a "broken" report, while destroy at 5,62,5 reports
        // the stone it breaks.
        String replace = TestGame.printed(() -> h.command("/bft_set_block_all_players 4 -2 4 minecraft:glass replace"));
        assertEquals("minecraft:glass", block(4, 62, 4));
        assertFalse(replace.contains("broken"));
        String destroy = TestGame.printed(() -> h.command("/bft_set_block_all_players 5 -2 5 minecraft:dirt destroy"));
        assertTrue(destroy.contains("broken: minecraft:stone"));
        assertEquals("minecraft:dirt", block(5, 62, 5));
    }

    @Test
    void removeTorchesTwoThousandPositionsATick() {
        // For "30 15 30" the scan covers 61 × 31 × 61 = 115351 positions. At 2000 per tick that
        // takes 58 ticks, and the corner torch at 30,79,30 disappears only on tick 58.
        put(30, 79, 30, class_2246.field_10336);
        put(1, 65, 1, class_2246.field_10099);
        put(31, 64, 0, class_2246.field_10336);
        h.command("/bft_remove_torches @s 30 15 30");
        TestGame.tick(57);
        assertEquals("minecraft:torch", block(30, 79, 30));
        TestGame.tick(1);
        assertEquals("minecraft:air", block(30, 79, 30));
        assertEquals("minecraft:air", block(1, 65, 1));
        // x 31 lies outside the 30 range, so this torch stays.
        assertEquals("minecraft:torch", block(31, 64, 0));
    }

    @Test
    void summonOnValidSpotsAroundTargets() {
        // Exactly 4 creepers spawn, each at y 65.0 with x and z each either -29.5 or 30.5.
        List<String> s = spawns("/bft_summon @s chaostricks:creeper 50 30 30 1 1 30 30");
        assertEquals(4, s.size());
        assertTrue(s.stream().allMatch(l -> l.matches(".* at (-29|30)\\.5 65\\.0 (-29|30)\\.5")));
    }

    @Test
    void summonAtTopUsesOnlyLayersAbove() {
        // Clears y 62 and 63 in the columns x -20 and x 20 at z 0. The two spawns must then come
        // at y 66.0 with x -19.5 or 20.5 and z 0.5.
        for (int x = -20; x <= 20; x += 40) {
            put(x, 62, 0, class_2246.field_10124);
            put(x, 63, 0, class_2246.field_10124);
        }
        List<String> s = spawns("/bft_summon_at_top @s chaostricks:fire_creeper 10 20 20 2 2 0 0");
        assertEquals(2, s.size());
        assertTrue(s.stream().allMatch(l -> l.matches(".* at (-19|20)\\.5 66\\.0 0\\.5")));
    }

    @Test
    void scheduledTasksRunOnWorldTickAfterDelay() {
        // late has a delay of 2. A throwing task with delay 0 must not stop next, which also has
        // delay 0.
        List<String> ran = new ArrayList<>();
        ScheduleManager.getInstance().addTask(() -> ran.add("late"), 2);
        ScheduleManager.getInstance().addTask(() -> {
            throw new IllegalStateException();
        }, 0);
        ScheduleManager.getInstance().addTask(() -> ran.add("next"), 0);
        // After 2 ticks only next has run; late runs on the third tick.
        TestGame.tick(2);
        assertEquals(List.of("next"), ran);
        TestGame.tick(1);
        assertEquals(List.of("next", "late"), ran);
    }

    @Test
    void badOrUnknownCommandsGiveErrorsAndGameGoesOn() {
        h.player.method_6033(20);
        String out = TestGame.printed(() -> {
            h.command("/bft_damage_health @s lots");
            h.command("/bft_no_such_command");
            h.command("/bft_remove_torches @s 29 15 30");
            h.command("/bft_summon @s chaostricks:nothing 1 0 1 0 1 0 1");
            h.command("/bft_set_block_all_players 0 5 0 minecraft:nothing");
            TestGame.tick(1);
        });
        // Each of the five bad commands prints exactly one "[error]" line, and a valid damage
        // command afterwards still works: 20 - 1 = 19.
        assertEquals(5, out.lines().filter(l -> l.startsWith("[error]")).count());
        h.command("/bft_damage_health @s 1");
        assertEquals(19f, h.player.method_6032());
    }

    @Test
    void commandBelowPermissionLevelIsRefused() {
        // guest is a new class_3222 built without joining. Commands sent with its method_64396
        // source are reported as unknown commands, so the monster lives and health stays at 20.
        class_3222 guest = new class_3222(h.server, h.world, new GameProfile(UUID.randomUUID(), "Guest"));
        class_1308 m = monster(100, 100);
        h.player.method_6033(20);
        String out = TestGame.printed(() -> {
            for (String c : List.of("/bft_kill_all_monsters", "/bft_damage_health @a 5")) {
                h.server.method_3734().method_44252(guest.method_64396(), c);
            }
            TestGame.tick(living() + 1);
        });
        assertEquals(2, out.lines().filter(l -> l.startsWith("[error] Unknown command")).count());
        assertTrue(m.method_5805());
        assertEquals(20f, h.player.method_6032());
    }
}
