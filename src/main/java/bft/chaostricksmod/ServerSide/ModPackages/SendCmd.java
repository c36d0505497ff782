/*
 * Network payload carrying one String, cmd, under the identifier send_cmd. CODEC encodes it with
 * field_48554, and method_56479 returns ID so the payload is matched to the codec SharedUtility
 * registers.
 */
package bft.chaostricksmod.ServerSide.ModPackages;

import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SendCmd(String cmd) implements class_8710 {
    public static final class_2960 IDENTIFIER = class_2960.method_60655(SharedUtility.MOD_ID, "send_cmd");
    public static final class_8710.class_9154<SendCmd> ID = new class_8710.class_9154<>(IDENTIFIER);
    public static final class_9139<ByteBuf, SendCmd> CODEC = class_9139.method_56434(class_9135.field_48554, SendCmd::cmd, SendCmd::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
