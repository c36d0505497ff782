/*
 * Registers two global payload receivers. The CheckServerMod receiver logs the payload code and
 * replies to the sending player with CheckServerMod(1). The SendCmd receiver logs the command
 * string and passes it, with the context, to the BiConsumer given to the constructor.
 */
package bft.chaostricksmod.ServerSide;

import bft.chaostricksmod.ServerSide.ModPackages.CheckServerMod;
import bft.chaostricksmod.ServerSide.ModPackages.SendCmd;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

public class ServerModNetworking {

    private final BiConsumer<ServerPlayNetworking.Context, String> onReceiveCommand;

    public ServerModNetworking(BiConsumer<ServerPlayNetworking.Context, String> onReceiveCommand) {
        this.onReceiveCommand = onReceiveCommand;
    }

    public void registerReceivers() {

        // if server has mod receiver
        var packageId = CheckServerMod.ID;
        // Each id is unregistered before it is registered again, so a repeated call to
        // registerReceivers swaps in new handlers.
        ServerPlayNetworking.unregisterGlobalReceiver(packageId.comp_2242());
        ServerPlayNetworking.registerGlobalReceiver(packageId, (payload, context) -> {
            SharedUtility.logger.info("ChaosTricks->ServerModNetworking got mod check server package: {}", payload.code());
            this.sendCheckPackageAnswer(context.player());
        });

        // receive command
        var cmdPackageId = SendCmd.ID;
        ServerPlayNetworking.unregisterGlobalReceiver(cmdPackageId.comp_2242());
        ServerPlayNetworking.registerGlobalReceiver(cmdPackageId, (payload, context) -> {
            var command = payload.cmd();
            SharedUtility.logger.info("ChaosTricks->ServerModNetworking got cmd package: {}", command);
            onReceiveCommand.accept(context, command);
        });
    }

    private void sendCheckPackageAnswer(class_3222 player) {
        // Any exception from the send is caught and logged, so a failed reply does not leave the
        // receiver.
        try {
            ServerPlayNetworking.send(player, new CheckServerMod(1));
        } catch (Exception e) {
            SharedUtility.logger.error("ChaosTricks->ServerModNetworking->sendCheckPackageAnswer error:", e);
        }
    }
}
