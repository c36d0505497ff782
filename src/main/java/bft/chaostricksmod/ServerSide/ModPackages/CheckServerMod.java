/*
 * Network payload carrying one int code under the identifier check_server_mod in the mod
 * namespace. CODEC reads and writes that int through field_49675, and SharedUtility registers ID
 * with CODEC for server-to-client play traffic.
 */
package bft.chaostricksmod.ServerSide.ModPackages;

import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record CheckServerMod(int code) implements class_8710
{
    public static final class_2960 IDENTIFIER = class_2960.method_60655(SharedUtility.MOD_ID, "check_server_mod");
    public static final class_8710.class_9154<CheckServerMod> ID = new class_8710.class_9154<>(IDENTIFIER);
    public static final class_9139<ByteBuf, CheckServerMod> CODEC = class_9139.method_56434(class_9135.field_49675, CheckServerMod::code, CheckServerMod::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
