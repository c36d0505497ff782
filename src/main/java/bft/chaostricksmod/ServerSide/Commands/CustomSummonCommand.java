/*
 * Registers a server command that spawns a chosen entity type around each target player, and does
 * the spawning. The command takes targets, an entity type, a count and a min and max offset for
 * each axis. summon collects candidate positions in that range around each player, drops those
 * that fail the creeper position check, and picks up to count of them at random without repeats. A
 * second command name reuses the same tree with isAtTop set, which switches to the at-top position
 * search.
 */
package bft.chaostricksmod.ServerSide.Commands;

import bft.chaostricksmod.ServerSide.Utility.CreeperUtility;
import bft.chaostricksmod.ServerSide.Utility.MathUtility;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_7157;
import net.minecraft.class_7733;
import net.minecraft.class_7924;

public class CustomSummonCommand {

    public static final String name = "bft_summon";

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        register(dispatcher, registryAccess, name, false);
    }

    // isAtTop: only the layers from min_y to max_y above each target are used
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, String commandName, boolean isAtTop) {
        // Under Brigadier's requires, sources that fail the level-2 check cannot run the command.
        dispatcher.register(class_2170.method_9247(commandName).requires((source) -> {
            return source.method_9259(2);
        })
                .then(class_2170.method_9244("target", class_2186.method_9308())
                        .then(class_2170.method_9244("entity", class_7733.method_45603(registryAccess, class_7924.field_41266))
                                .then(class_2170.method_9244("count", IntegerArgumentType.integer(1))
                                        .then(class_2170.method_9244("min_x", FloatArgumentType.floatArg(0))
                                                .then(class_2170.method_9244("max_x", FloatArgumentType.floatArg(0))
                                                        .then(class_2170.method_9244("min_y", FloatArgumentType.floatArg(0))
                                                                .then(class_2170.method_9244("max_y", FloatArgumentType.floatArg(0))
                                                                        .then(class_2170.method_9244("min_z", FloatArgumentType.floatArg(0))
                                                                                .then(class_2170.method_9244("max_z", FloatArgumentType.floatArg(0)).executes((context) -> {
                                                                                    // The command's result is summon's return value: 1
                                                                                    // once all targets are handled, or 0 if an entity
                                                                                    // could not be created.
                                                                                    return summon(class_2186.method_9312(context, "target"),
                                                                                            class_7733.method_45610(context, "entity").comp_349(),
                                                                                            IntegerArgumentType.getInteger(context, "count"),
                                                                                            FloatArgumentType.getFloat(context, "min_x"),
                                                                                            FloatArgumentType.getFloat(context, "max_x"),
                                                                                            FloatArgumentType.getFloat(context, "min_y"),
                                                                                            FloatArgumentType.getFloat(context, "max_y"),
                                                                                            FloatArgumentType.getFloat(context, "min_z"),
                                                                                            FloatArgumentType.getFloat(context, "max_z"),
                                                                                            isAtTop);
                                                                                }))
                                                                        )
                                                                )
                                                        )
                                                )
                                        )
                                )
                        )
                )
        );
    }

    /**
     * Returns 1 even when no valid position was found and nothing spawned.
     */
    public static int summon(Collection<class_3222> targetList, class_1299<?> entityType, int count,
                             float minX, float maxX, float minY, float maxY, float minZ, float maxZ, boolean isAtTop) {
        class_5819 random = class_5819.method_43047();

        for (class_3222 player : targetList) {
            class_1937 world = player.method_73183();
            // Candidate positions are computed around the player's current position; isAtTop picks
            // which helper computes them.
            List<class_243> positions = isAtTop
                    ? MathUtility.getPositionsFromRangeAtTop(player.method_73189(), minX, maxX, minY, maxY, minZ, maxZ)
                    : MathUtility.getPositionsFromRange(player.method_73189(), minX, maxX, minY, maxY, minZ, maxZ);
            // Candidates that fail the creeper position check are removed before any picking, so
            // fewer than count entities spawn when too few remain. Example: count 5 with 3 valid
            // positions spawns 3.
            positions.removeIf((pos) -> !CreeperUtility.isValidCreeperPosition(world, new class_2338(MathUtility.convertVec3To3i(pos))));

            // each picked position is removed, so no position is used twice
            for (int i = 0; i < count && !positions.isEmpty(); i++) {
                class_243 pos = positions.remove(random.method_43048(positions.size()));
                class_1297 entity = entityType.method_5883(world, class_3730.field_16462);
                // A failed creation ends the whole command at once: targets after this one get
                // nothing, while entities already added stay in the world.
                if (entity == null) {
                    SharedUtility.logger.error("ChaosTricks command summon: entity create error");
                    return 0;
                }
                entity.method_33574(MathUtility.getCenterAtBlock(pos));
                world.method_8649(entity);
            }
        }

        return 1;
    }
}
