/*
 * Registers a command that, for each targeted player, replaces blocks equal to field_10336 or
 * field_10099 with the default state of field_10124 inside a box of the given X, Y and Z ranges
 * around the player. removeTorchesInArea first copies every position of the box into a list. It
 * then splits the list into chunks of 2000 and schedules one ScheduleManager task per chunk, with
 * a delay equal to the chunk index, so a large box is scanned over several delay steps.
 */
package bft.chaostricksmod.ServerSide.Commands;

import bft.chaostricksmod.ServerSide.Managers.ScheduleManager;
import bft.chaostricksmod.ServerSide.Utility.MathUtility;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;

public class CustomRemoveTorches {

    public static final String name = "bft_remove_torches";

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247(name).requires((source) -> {
            return source.method_9259(2);
        })
                .then(class_2170.method_9244("target", class_2186.method_9308())
                        .then(class_2170.method_9244("rangeX", IntegerArgumentType.integer(30))
                                .then(class_2170.method_9244("rangeY", IntegerArgumentType.integer(15))
                                        .then(class_2170.method_9244("rangeZ", IntegerArgumentType.integer(30)).executes((context) -> {
                                            return removeTorches(class_2186.method_9312(context, "target"),
                                                    IntegerArgumentType.getInteger(context, "rangeX"),
                                                    IntegerArgumentType.getInteger(context, "rangeY"),
                                                    IntegerArgumentType.getInteger(context, "rangeZ"));
                                        }))
                                )
                        )
                )
        );
    }

    public static void removeTorchesInArea(class_1937 world, class_243 playerPos, int rangeX, int rangeY, int rangeZ) {
        var playerVec = new class_2338(MathUtility.convertVec3To3i(playerPos));
        var positions = class_2338.method_25996(playerVec, rangeX, rangeY, rangeZ);

        List<class_2338> posList = new ArrayList<>();
        for(var pos : positions){
            // Each position yielded by method_25996 is stored as the copy from method_10062, so
            // the tasks later read fixed list entries.
            posList.add(pos.method_10062());
        }

        int count = posList.size();
        // Ceiling division gives the chunk count: 4500 positions give (4500 + 1999) / 2000 = 3
        // steps, and an empty list gives 0 steps, so nothing is scheduled.
        int stepSize = 2000;
        // one scheduled task per chunk of stepSize positions
        int steps = (count + stepSize - 1) / stepSize;

        SharedUtility.logger.info("ChaosTricks test total steps: {}", steps);

        for(int i = 0; i < steps; i++){
            // The lambda needs an effectively final copy of i, because it runs later.
            int callIndex = i;
            ScheduleManager.getInstance().addTask(() -> {
                int startIndex = callIndex * stepSize;
                int maxCount = startIndex + stepSize;
                // The last chunk is clamped to count: with 4500 positions, chunk 2 covers indexes
                // 4000 to 4499.
                if(maxCount > count)
                    maxCount = count;

                for(int j = startIndex; j < maxCount; j++){
                    class_2248 block = world.method_8320(posList.get(j)).method_26204();
                    if (block == class_2246.field_10336 || block == class_2246.field_10099){
                        world.method_8501(posList.get(j), class_2246.field_10124.method_9564());
                    }
                }
            }, i);
        }
    }

    public static int removeTorches(Collection<class_3222> targetList, int rangeX, int rangeY, int rangeZ) {
        for(class_3222 serverPlayer : targetList) {
            // Each target gets its own set of tasks, built from the world given by method_73183
            // and the position read here at command time.
            class_243 playerPos = serverPlayer.method_73189();
            CustomRemoveTorches.removeTorchesInArea(serverPlayer.method_73183(), playerPos,
                    rangeX, rangeY, rangeZ);
        }
        return 1;
    }
}
