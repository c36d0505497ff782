/*
 * Registers a command that takes a target selector and a float, and for each selected player
 * subtracts that float from the value read by method_6032 and writes the result back with
 * method_6033.
 */
package bft.chaostricksmod.ServerSide.Commands;

import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_3222;

public class CustomDamageHealth {

    public static final String name = "bft_damage_health";

    /**
     * Only sources passing method_9259 with level 2 may run it. floatArg has no lower bound, so a
     * negative damage is added to the value rather than subtracted.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247(name).requires((source) -> {
            return source.method_9259(2);
        }).then(class_2170.method_9244("target", class_2186.method_9308()).then(class_2170.method_9244("damage", FloatArgumentType.floatArg()).executes((context) -> {
            return setHealth(class_2186.method_9312(context, "target"), FloatArgumentType.getFloat(context, "damage"));
        }))));
    }

    public static int setHealth(Collection<class_3222> targetList, float damage) {
        for (class_3222 player : targetList) {
            // Each player gets its own try, so an exception for one is logged and the loop goes on
            // to the rest; the command returns 1 either way.
            try {
                player.method_6033(player.method_6032() - damage);
            } catch (Exception e) {
                SharedUtility.logger.info("ChaosTricks command set health error:", e);
            }
        }

        return 1;
    }
}
