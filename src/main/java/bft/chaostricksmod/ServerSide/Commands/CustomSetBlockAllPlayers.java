/*
 * Registers a command that places a parsed block state at every player in the source's world,
 * offset from each player's integer position by a given vector. The bare form and the literals
 * destroy, keep and replace choose a mode and, for keep only, a predicate. For each player,
 * setBlock checks the predicate. It then either calls method_22352 first (mode field_13721) or
 * clears a class_3829 block entity at the spot. Next it places the state with method_9495 and flag
 * 2, and finally calls method_8408 with the state's block.
 */
package bft.chaostricksmod.ServerSide.Commands;

import bft.chaostricksmod.ServerSide.Utility.MathUtility;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import com.mojang.brigadier.CommandDispatcher;

import java.util.function.Predicate;

import net.minecraft.class_1657;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2247;
import net.minecraft.class_2257;
import net.minecraft.class_2277;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2694;
import net.minecraft.class_3119;
import net.minecraft.class_3218;
import net.minecraft.class_3829;
import net.minecraft.class_7157;

public class CustomSetBlockAllPlayers {

    public static final String name = "bft_set_block_all_players";
    /**
     * The bare form uses modeBase. It is public and not final, so code elsewhere can change the
     * bare command's mode.
     */
    public static class_3119.class_3121 modeBase = class_3119.class_3121.field_13722;

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        dispatcher.register(class_2170.method_9247(name).requires((source) -> {
        return source.method_9259(2);
    }).then(class_2170.method_9244("block_offset", class_2277.method_9737()).then(class_2170.method_9244("block_state", class_2257.method_9653(registryAccess)).executes((context) -> {
                    return setBlock(context.getSource(), class_2277.method_9736(context, "block_offset"), class_2257.method_9655(context, "block_state"), modeBase, null);
                    }).then(class_2170.method_9247("destroy").executes((context) -> {
                    return setBlock(context.getSource(), class_2277.method_9736(context, "block_offset"), class_2257.method_9655(context, "block_state"), class_3119.class_3121.field_13721, null);
                })).then(class_2170.method_9247("keep").executes((context) -> {
                    // For keep, the predicate tests method_26215 on the state currently at the
                    // target, so the position is skipped unless that test passes.
                    return setBlock(context.getSource(), class_2277.method_9736(context, "block_offset"), class_2257.method_9655(context, "block_state"), class_3119.class_3121.field_13722, (cachedBlockInfo) -> {
                        return cachedBlockInfo.method_11679().method_8320(cachedBlockInfo.method_11683()).method_26215();
                    });
                })).then(class_2170.method_9247("replace").executes((context) -> {
                return setBlock(context.getSource(), class_2277.method_9736(context, "block_offset"), class_2257.method_9655(context, "block_state"), class_3119.class_3121.field_13722, null);
            })))));
    }

    public static int setBlock(class_2168 source, class_243 offset, class_2247 state, class_3119.class_3121 mode, Predicate<class_2694> predicate) {
        class_3218 world = source.method_9225();

        // The filter accepts every candidate, so every player of the source's world is used.
        for(class_1657 player : world.method_18766((candidate) -> {return true;})) {
            class_243 playerPos = player.method_73189();
            class_2382 playerPosInt = MathUtility.convertVec3To3i(playerPos);
            // The player position and the offset each go through convertVec3To3i before
            // method_10081 adds them, so a fractional offset is converted on its own rather than
            // added to the exact position.
            class_2338 pos = (new class_2338(playerPosInt.method_10263(), playerPosInt.method_10264(), playerPosInt.method_10260())).method_10081(MathUtility.convertVec3To3i(offset));
            // A failing predicate only logs an error, and the loop moves on to the next player.
            if (predicate != null && !predicate.test(new class_2694(world, pos, true))) {
                SharedUtility.logger.error("ChaosTricks: command custom setblock validate block error");
            } else {
                boolean shouldPlace;
                if (mode == class_3119.class_3121.field_13721) {
                    world.method_22352(pos, true);
                    // In destroy mode, placement is skipped only when both the new state and the
                    // block left at pos pass method_26215.
                    shouldPlace = !state.method_9494().method_26215() || !world.method_8320(pos).method_26215();
                } else {
                    class_2586 blockEntity = world.method_8321(pos);
                    if (blockEntity instanceof class_3829 clearable) {
                        clearable.method_5448();
                    }

                    shouldPlace = true;
                }

                // A false result from method_9495 is logged. Otherwise, including when shouldPlace
                // is false, method_8408 runs.
                if (shouldPlace && !state.method_9495(world, pos, 2)) {
                    SharedUtility.logger.error("ChaosTricks: command custom setblock block state error");
                } else {
                    world.method_8408(pos, state.method_9494().method_26204());
                }
            }
        }

        return 1;
    }
}
