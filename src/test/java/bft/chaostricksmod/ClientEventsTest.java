/*
 * Runs the client event flow end to end on the test host. Each test writes the config files,
 * simulates a join, and drives the event handler with ticks. The tests cover five things: waiting
 * for the server mod's answer before anything runs, command order and announcements, the operator
 * check, loop, random, wait and name expansion in command lists, and skipping malformed numbers.
 * They also check the language fallback for announcements. Health values stand in for which
 * commands ran, since every command deals a known amount of damage.
 */
package bft.chaostricksmod;

import bft.chaostricksmod.ServerSide.ModPackages.CheckServerMod;
import com.mojang.authlib.GameProfile;
import host.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1928;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ClientEventsTest {
    /**
     * "ev" deals 1 and then 2 damage to the executor. "ex" mixes a loop, a random pick, a wait and
     * the %target% and %name% placeholders. "bad" has a wait and a loop whose numbers do not
     * parse.
     */
    static final String CMDS = "{\"ev\":[\"/bft_damage_health @s 1\",\"/bft_damage_health @s 2\"],"
            + "\"ex\":[\"/loop 2\",\"/bft_damage_health %target% 1\",\"/loop_end\",\"/random\",\"/bft_damage_health %name% 3\","
            + "\"/bft_damage_health %name% 5\",\"/random_end\",\"/wait 1000\",\"/bft_damage_health @s 4\"],"
            + "\"bad\":[\"/wait x\",\"/bft_damage_health %target% 1\",\"/loop y\",\"/bft_damage_health @s 2\",\"/loop_end\"]}";
    /**
     * English, German and French game languages map to short keys. "ev" has no French text, and
     * "need_op" has only English.
     */
    static final String LANGS = "{\"available_langs\":{\"en_us\":\"en\",\"de_de\":\"de\",\"fr_fr\":\"fr\"},"
            + "\"translation\":{\"ev\":{\"en\":\"hit you\",\"de\":\"traf dich\"},\"need_op\":{\"en\":\"need op\"}}}";

    /**
     * events.txt is written empty so that no event left from an earlier test runs after the join.
     */
    static ExampleHost join(String settings) {
        TestGame.writeConfig("commands.json", CMDS);
        TestGame.writeConfig("langs.json", LANGS);
        TestGame.writeConfig("settings.json", settings);
        TestGame.writeConfig("events.txt", "");
        return rejoin();
    }

    /**
     * Resets health to 20 and fires the client join event, then ticks 61 times; once this returns,
     * a server that answers the check has let the mod initialize, as the first test relies on.
     */
    static ExampleHost rejoin() {
        ExampleHost h = TestGame.host();
        h.player.method_6033(20);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(h.clientPlayer.field_3944, ClientPlayNetworking::send, h.client);
        TestGame.tick(61);
        return h;
    }

    /**
     * Overwrites events.txt with a single JSON event line.
     */
    static void event(String id, String user) {
        TestGame.writeConfig("events.txt", "{\"EventID\":\"" + id + "\",\"UserName\":\"" + user + "\"}\n");
    }

    static String events() throws Exception {
        return Files.readString(Path.of("config/ChaosTricks/events.txt"));
    }

    /**
     * Adds a second player named Other to the server's player list; callers remove it in finally.
     */
    static class_3222 other(ExampleHost h) {
        class_3222 o = new class_3222(h.server, h.world, new GameProfile(UUID.randomUUID(), "Other"));
        h.server.method_3760().method_14571().add(o);
        return o;
    }

    @Test
    @SuppressWarnings("unchecked")
    void joinWaitsForServerModAnswerThenSetsRules() throws Exception {
        // With the server's answer receiver removed, the client never learns that the mod is
        // installed. So the event stays in the file, and neither damage nor rule changes happen.
        // Once the receiver is back and the player rejoins, init sets the rules and the pending
        // event runs on the next tick.
        ExampleHost h = TestGame.host();
        for (String rule : new String[] {"sendCommandFeedback", "logAdminCommands", "mobGriefing"})
            h.command("/gamerule " + rule + " true");
        h.server.method_3760().method_14607(false);
        // The removed handler is put back in finally, so later tests still get an answer to the
        // check.
        var answer = ServerPlayNetworking.unregisterGlobalReceiver(CheckServerMod.IDENTIFIER);
        try {
            join("{\"isMobGriefing\":false}");
            event("ev", "v");
            TestGame.tick(5);
            assertEquals(20, h.player.method_6032());
            assertFalse(events().isEmpty());
            // The player-list flag set false above is still false, because init has not run.
            assertFalse(h.server.method_3760().method_14579());
        } finally {
            ServerPlayNetworking.registerGlobalReceiver(CheckServerMod.ID, (ServerPlayNetworking.PlayPayloadHandler<CheckServerMod>) answer);
        }
        rejoin();
        assertEquals(20, h.player.method_6032());
        class_1928 rules = h.world.method_64395();
        assertTrue(h.server.method_3760().method_14579());
        // All three rules, set to true above, are false after init with isMobGriefing false in the
        // settings.
        assertFalse(rules.method_8355(class_1928.SEND_COMMAND_FEEDBACK));
        assertFalse(rules.method_8355(class_1928.LOG_ADMIN_COMMANDS));
        assertFalse(rules.method_8355(class_1928.field_19388));
        TestGame.tick(1);
        // The event left in the file since before the rejoin runs now: "ev" takes 1 and then 2, so
        // health goes from 20 to 17.
        assertEquals(17, h.player.method_6032());
        assertEquals("", events());
    }

    @Test
    void viewerEventRunsCommandsInOrderAndIsAnnounced() throws Exception {
        join("{}");
        event("ev", "viewer1");
        // Both announcement forms appear, and the 1-damage command logs before the 2-damage one.
        String out = TestGame.printed(() -> TestGame.tick(1));
        assertTrue(out.contains("[chat] viewer1: hit you") && out.contains("[overlay] viewer1: hit you"), out);
        int first = out.indexOf("Player health 20.0 -> 19.0");
        assertTrue(first >= 0 && first < out.indexOf("Player health 19.0 -> 17.0"), out);
        assertEquals("", events());
    }

    @Test
    void playerWithoutOpGetsNeedOpAndNothingQueued() throws Exception {
        ExampleHost h = join("{}");
        // Restored in finally together with the permission level, because the host is shared by
        // all tests.
        h.client.field_1759 = false;
        try {
            // At permission level 1 the need-op message is shown and nothing is queued, though the
            // file is still emptied.
            h.clientPlayer.method_3147(1);
            event("ev", "v");
            String out = TestGame.printed(() -> TestGame.tick(1));
            assertTrue(out.contains("[chat] need op"), out);
            assertFalse(out.contains("hit you"), out);
            assertEquals("", events());
            // Back at level 2, the dropped event never runs. A new one then runs in full, taking
            // health from 20 to 17.
            h.clientPlayer.method_3147(2);
            TestGame.tick(2);
            assertEquals(20, h.player.method_6032());
            event("ev", "v");
            TestGame.tick(1);
            assertEquals(17, h.player.method_6032());
        } finally {
            h.client.field_1759 = true;
            h.clientPlayer.method_3147(4);
        }
    }

    @Test
    void commandListExpandsLoopRandomWaitAndNames() throws Exception {
        // With targetPlayers 1, %target% becomes the executor. The loop of 2 hits the host player
        // twice, from 20 to 18. The random pick hits Other, named by %name%, for either 3 or 5.
        // The final 4 damage waits 1000 ms.
        ExampleHost h = join("{\"targetPlayers\":1}");
        class_3222 o = other(h);
        try {
            event("ex", "Other");
            TestGame.tick(1);
            assertEquals(18, h.player.method_6032());
            assertTrue(o.method_6032() == 17 || o.method_6032() == 15, "" + o.method_6032());
            // 300 ms after the first tick the wait is not over, so health is still 18. After
            // another 900 ms it has passed, and the last command takes health to 14.
            Thread.sleep(300);
            TestGame.tick(1);
            assertEquals(18, h.player.method_6032());
            Thread.sleep(900);
            TestGame.tick(1);
            assertEquals(14, h.player.method_6032());
        } finally {
            h.server.method_3760().method_14571().remove(o);
        }
    }

    @Test
    void badWaitOrLoopNumberIsSkipped() {
        ExampleHost h = join("{\"targetPlayers\":2}");
        class_3222 o = other(h);
        try {
            event("bad", "v");
            TestGame.tick(1);
            // Only the %target% line ran. With targetPlayers 2 it hits both players once, and the
            // bad wait did not hold it back. The body of the bad loop did not run, or the host
            // player would be at 17.
            assertEquals(19, h.player.method_6032());
            assertEquals(19, o.method_6032());
        } finally {
            h.server.method_3760().method_14571().remove(o);
        }
    }

    @Test
    void announcementFallsBackToEnglishThenEventId() {
        ExampleHost h = join("{\"sendNotifyInChat\":false}");
        try {
            // With chat off, only overlay lines print. German has its own text, while an unknown
            // language and French, which lacks "ev", both fall back to English. An id with no
            // translation shows the id itself.
            String out = TestGame.printed(() -> {
                for (String lang : new String[] {"de_de", "xx_xx", "fr_fr"}) {
                    h.client.field_1690.field_1883 = lang;
                    event("ev", lang);
                    TestGame.tick(1);
                }
                event("missing", "v");
                TestGame.tick(1);
            });
            for (String line : new String[] {"de_de: traf dich", "xx_xx: hit you", "fr_fr: hit you", "v: missing"})
                assertTrue(out.contains("[overlay] " + line), out);
            assertFalse(out.contains("[chat]"), out);
        } finally {
            h.client.field_1690.field_1883 = "en_us";
        }
    }
}
