/*
 * Drives payloads from client to server through ClientPlayNetworking.send on the single game that
 * TestGame shares across the JVM, then checks the outcome of each. A CheckServerMod payload must
 * log answer 1 on standard error, and a SendCmd line must act on the host's player. A malformed
 * command must print an error without stopping later commands from working.
 */
package bft.chaostricksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bft.chaostricksmod.ServerSide.ModPackages.CheckServerMod;
import bft.chaostricksmod.ServerSide.ModPackages.SendCmd;

import host.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.junit.jupiter.api.Test;

class ServerNetworkingTest {
    private final ExampleHost h = TestGame.host();

    @Test
    void checkPayloadIsAnsweredWithCodeOne() {
        PrintStream old = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        // Standard error is swapped only around the send and put back in finally, so the assertion
        // and later tests see the real stream.
        System.setErr(new PrintStream(err, true));
        try {
            ClientPlayNetworking.send(new CheckServerMod(7));
        } finally {
            System.setErr(old);
        }
        assertTrue(err.toString().contains("got mod check answer: 1"), err.toString());
    }

    @Test
    void commandPayloadRunsAsThatPlayer() {
        h.player.method_6033(20);
        ClientPlayNetworking.send(new SendCmd("/bft_damage_health @s 3"));
        assertEquals(17f, h.player.method_6032());
    }

    @Test
    void badPayloadCommandGivesErrorAndGameGoesOn() {
        String out = TestGame.printed(() -> {
            ClientPlayNetworking.send(new SendCmd("/bft_damage_health @s"));
            TestGame.tick(1);
        });
        assertTrue(out.contains("[error]"));
        // The value is reset through method_6033 because the player is shared with the other
        // tests; 20 minus the 1 in the next command must give 19.
        h.player.method_6033(20);
        ClientPlayNetworking.send(new SendCmd("/bft_damage_health @s 1"));
        assertEquals(19f, h.player.method_6032());
    }
}
