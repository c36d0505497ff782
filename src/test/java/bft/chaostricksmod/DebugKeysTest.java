/*
 * Drives key presses through the host and checks that key 325 runs the command and chat text
 * configured for event k. A later config change is picked up only after key 268 is pressed. Config
 * files are written with TestGame.writeConfig before the join event, and the player's health
 * counts how many times, and with which amount, the damage command ran.
 */
package bft.chaostricksmod;

import host.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DebugKeysTest {
    static {
        // Set in a static block so the property is in place before the test method runs.
        System.setProperty("fabric.development", "true");
    }

    /**
     * Binds event k to a bft_damage_health command for the given amount and gives k the English
     * text used in the chat line.
     */
    static void config(int damage, String text) {
        TestGame.writeConfig("commands.json", "{\"k\":[\"/bft_damage_health @s " + damage + "\"]}");
        TestGame.writeConfig("langs.json", "{\"translation\":{\"k\":{\"en\":\"" + text + "\"}}}");
    }

    @Test
    void keypadFiveTriggersKeyEventsAndHomeReloads() throws Exception {
        ExampleHost h = TestGame.host();
        String key = "{\"EventID\":\"k\",\"UserName\":\"v\"}\n";
        config(1, "old");
        TestGame.writeConfig("settings.json", "{}");
        TestGame.writeConfig("events.txt", "");
        TestGame.writeConfig("events_key.txt", key);
        h.player.method_6033(20);
        // Fires the client join event by hand, passing ClientPlayNetworking::send as the sender.
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(h.clientPlayer.field_3944, ClientPlayNetworking::send, h.client);
        TestGame.tick(61);
        assertTrue(TestGame.printed(() -> h.pressKey(325)).contains("[chat] v: old"));
        assertEquals(19, h.player.method_6032());
        assertEquals(key, Files.readString(Path.of("config/ChaosTricks/events_key.txt")));
        // Writing new config alone is not enough: the next 325 press still removes 1 health, 19 to
        // 18, not 2.
        config(2, "new");
        TestGame.tick(1);
        h.pressKey(325);
        assertEquals(18, h.player.method_6032());
        TestGame.tick(1);
        h.pressKey(268);
        TestGame.tick(1);
        assertTrue(TestGame.printed(() -> h.pressKey(325)).contains("[chat] v: new"));
        // After key 268 the new command removes 2, so health goes from 18 to 16 and the chat shows
        // the new text.
        assertEquals(16, h.player.method_6032());
    }
}
