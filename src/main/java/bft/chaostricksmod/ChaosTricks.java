/*
 * Sets up the server half of the mod when Fabric loads it. Status effects, entities and their
 * attributes are registered first, then command registration and a per-world end-of-tick hook are
 * subscribed. Last, the client-to-server payload types are registered, and only then does
 * ServerModNetworking register its receivers, since Fabric only accepts receivers for payload
 * types it already knows. Text that a client sends through ServerModNetworking comes back into
 * onCommandReceived and is run as a command for that player. Each world tick drives the shared
 * ScheduleManager and lets four effect singletons clean up their state for that world.
 */
package bft.chaostricksmod;

import bft.chaostricksmod.ServerSide.Commands.CustomDamageHealth;
import bft.chaostricksmod.ServerSide.Commands.CustomExplodeAllMonsters;
import bft.chaostricksmod.ServerSide.Commands.CustomKillAllMonsters;
import bft.chaostricksmod.ServerSide.Commands.CustomRemoveTorches;
import bft.chaostricksmod.ServerSide.Commands.CustomSetBlockAllPlayers;
import bft.chaostricksmod.ServerSide.Commands.CustomSummonCommand;
import bft.chaostricksmod.ServerSide.Commands.CustomSummonCommandAtTop;
import bft.chaostricksmod.ServerSide.CustomEffect.LaunchFast;
import bft.chaostricksmod.ServerSide.CustomEffect.LightningStorm;
import bft.chaostricksmod.ServerSide.CustomEffect.PushBackFast;
import bft.chaostricksmod.ServerSide.CustomEffect.PushForwardFast;
import bft.chaostricksmod.ServerSide.Managers.EffectManager;
import bft.chaostricksmod.ServerSide.Managers.EntityManager;
import bft.chaostricksmod.ServerSide.Managers.ScheduleManager;
import bft.chaostricksmod.ServerSide.ModPackages.CheckServerMod;
import bft.chaostricksmod.ServerSide.ModPackages.SendCmd;
import bft.chaostricksmod.ServerSide.ServerModNetworking;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_9129;
import net.minecraft.server.MinecraftServer;

public class ChaosTricks implements ModInitializer {
    @Override
    public void onInitialize() {
        SharedUtility.logger.info("ChaosTricks: onInitialize");


        EffectManager.registerStatusEffects();
        EntityManager.registerEntities();
        EntityManager.attributeCreation();

        // The environment argument is dropped, so the same commands are registered whatever kind
        // of server fires the callback.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> ChaosTricks.commandsInit(dispatcher, registryAccess));
        ServerTickEvents.END_WORLD_TICK.register(ChaosTricks::onServerTick);

        registerPayload();
        var modNetworking = new ServerModNetworking(this::onCommandReceived);
        modNetworking.registerReceivers();
    }


    private void registerPayload(){
        PayloadTypeRegistry<class_9129> c2s = PayloadTypeRegistry.playC2S();
        c2s.register(CheckServerMod.ID, CheckServerMod.CODEC);
        c2s.register(SendCmd.ID, SendCmd.CODEC);


        // On a client, ChaosTricksClient.onInitializeClient registers the same S2C payload types
        // itself, so skipping them here keeps them from being registered a second time.
        if (FabricLoader.getInstance().getEnvironmentType() != EnvType.CLIENT)
            SharedUtility.registerPayloadS2C();

    }


    /**
     * Runs text a client sent as a command under that player's own command source. Five lookups
     * are checked in turn: context, server, command manager, player and command source. A null one
     * is logged, the command is dropped, and nothing is sent back to the client.
     */
    private void onCommandReceived(ServerPlayNetworking.Context context, String cmd){
        if (context == null){
            SharedUtility.logger.error("ChaosTricks executeCommand: context null");
            return;
        }

        MinecraftServer server = context.server();
        if (server == null){
            SharedUtility.logger.error("ChaosTricks executeCommand: server null");
            return;
        }

        class_2170 commandManager = server.method_3734();
        if (commandManager == null) {
            SharedUtility.logger.error("ChaosTricks executeCommand: commandManager null");
            return;
        }


        class_3222 player = context.player();
        if (player == null){
            SharedUtility.logger.error("ChaosTricks executeCommand: player null");
            return;
        }

        class_2168 commandSource = player.method_64396();
        if (commandSource == null){
            SharedUtility.logger.error("ChaosTricks executeCommand: commandSource null");
            return;
        }
        commandManager.method_44252(commandSource, cmd);
    }


    /**
     * END_WORLD_TICK fires once for every ticking world, so onTickWork runs that many times per
     * server tick, e.g. three times with the overworld, nether and end all loaded. The cleanup
     * calls are passed the world they should check.
     */
    public static void onServerTick(class_3218 world){
        ScheduleManager.getInstance().onTickWork();

        if (world != null){
            LightningStorm.instance.freeMemoryCheckingServer(world);

            PushForwardFast.instance.freeMemoryCheckingServer(world);
            PushBackFast.instance.freeMemoryCheckingServer(world);

            LaunchFast.instance.freeMemoryCheckingServer(world);
        }
    }


    /**
     * Registers seven commands on the dispatcher; only CustomSummonCommand,
     * CustomSummonCommandAtTop and CustomSetBlockAllPlayers receive registryAccess.
     */
    public static void commandsInit(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        SharedUtility.logger.info("ChaosTricks commands setup");
        CustomSummonCommand.register(dispatcher, registryAccess);
        CustomSummonCommandAtTop.register(dispatcher, registryAccess);
        CustomKillAllMonsters.register(dispatcher);
        CustomSetBlockAllPlayers.register(dispatcher, registryAccess);
        CustomExplodeAllMonsters.register(dispatcher);
        CustomDamageHealth.register(dispatcher);
        CustomRemoveTorches.register(dispatcher);
    }
}
