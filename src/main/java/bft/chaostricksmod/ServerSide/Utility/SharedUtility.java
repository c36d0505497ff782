/*
 * Holds the mod id, used as the payload namespace and the logger name. Registers both payload
 * types for server-to-client play with Fabric's PayloadTypeRegistry, which must happen before
 * either payload is sent.
 */
package bft.chaostricksmod.ServerSide.Utility;

import bft.chaostricksmod.ServerSide.ModPackages.CheckServerMod;
import bft.chaostricksmod.ServerSide.ModPackages.SendCmd;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_9129;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SharedUtility {
    public static final String MOD_ID = "chaostricks";
    public static final Logger logger = LoggerFactory.getLogger(MOD_ID);

    public static final int LARGE_PACKAGE_SIZE = 50000;
    
    public static void registerPayloadS2C()
    {
        PayloadTypeRegistry<class_9129> s2c = PayloadTypeRegistry.playS2C();
        s2c.register(CheckServerMod.ID, CheckServerMod.CODEC);
        s2c.register(SendCmd.ID, SendCmd.CODEC);
    }
}
