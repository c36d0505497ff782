/*
 * Handles the client side of the mod's networking: it sends a check packet and command packets to
 * the server, and runs a callback when the server answers the check. registerReceivers has to be
 * called before sendCheckPackage, or the answer arrives with no handler for it. Send failures are
 * logged and not rethrown, so callers never see them.
 */
package bft.chaostricksmod.ClientSide;

import bft.chaostricksmod.ServerSide.ModPackages.CheckServerMod;
import bft.chaostricksmod.ServerSide.ModPackages.SendCmd;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class ClientModNetworking {

    /**
     * Run on every answer to the check packet, from the networking thread's handler.
     */
    private final Runnable onServerModInstalled;

    public ClientModNetworking(Runnable onServerModInstalled) {
        this.onServerModInstalled = onServerModInstalled;
    }

    public void registerReceivers() {
        ClientPlayNetworking.registerGlobalReceiver(CheckServerMod.ID, (payload, context) -> {
            SharedUtility.logger.info("ChaosTricksClient->ClientModNetworking got mod check answer: {}", payload.code());
            // Any answer with this id counts as the server mod being present; the code value is
            // only logged.
            onServerModInstalled.run();
        });
    }

    public void sendCheckPackage() {
        try {
            ClientPlayNetworking.send(new CheckServerMod(1));
        } catch (Exception e) {
            SharedUtility.logger.error("ChaosTricksClient->ClientModNetworking->sendCheckPackage error:", e);
        }
    }

    public void sendCmdPackage(String cmd) {
        try {
            ClientPlayNetworking.send(new SendCmd(cmd));
        } catch (Exception e) {
            SharedUtility.logger.error("ChaosTricksClient->ClientModNetworking->sendCmdPackage error:", e);
        }
    }
}
