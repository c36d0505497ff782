/*
 * Registers a command that gathers living class_1308 entities in a box around the source position
 * and keeps those EnemyUtility.isEnemy accepts. For each kept entity it schedules one
 * ScheduleManager task. The task calls method_8437 at that entity's coordinates with the given
 * radius, then method_5768. The tasks get delays 0, 1, 2 and so on, so the matches are handled one
 * step apart rather than all in the same call.
 */
package bft.chaostricksmod.ServerSide.Commands;

import bft.chaostricksmod.ServerSide.Managers.ScheduleManager;
import bft.chaostricksmod.ServerSide.Utility.EnemyUtility;
import bft.chaostricksmod.ServerSide.Utility.MathUtility;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;

import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;

public class CustomExplodeAllMonsters {

    public static final String name = "bft_explode_all_monsters";

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247(name).requires((source) -> {
            return source.method_9259(2);
        }).then(class_2170.method_9244("explode_radius", FloatArgumentType.floatArg()).executes((context) -> {
            return customExplodeAll(context.getSource(), FloatArgumentType.getFloat(context, "explode_radius"));
        })));
    }

    public static int customExplodeAll(class_2168 source, float radius) {
        int delay = 0;
        class_3218 world = source.method_9225();
        // The source position is converted to integer coordinates. The one-block box at that point
        // is then grown by 512 on each axis, so the search covers a large area centred on the
        // source.
        class_2338 pos = new class_2338(MathUtility.convertVec3To3i(source.method_9222()));
        class_238 worldBox = (new class_238(pos)).method_1009(512.0, 512.0, 512.0);
        // The filter drops nulls and entities failing method_5805. The check is not repeated
        // inside the task, so an entity is still acted on even if it changes before its delay
        // comes.
        List<class_1308> entities = world.method_8390(class_1308.class, worldBox, (candidate) -> {
            return candidate != null && candidate.method_5805();
        });
        Iterator<class_1308> iterator = entities.iterator();

        while(iterator.hasNext()){
            class_1308 entity = iterator.next();
            if (EnemyUtility.isEnemy(entity)) {
                ScheduleManager.getInstance().addTask(() -> {
                    world.method_8437(entity,
                            entity.method_23317(), entity.method_23318(), entity.method_23321(),
                            radius, class_1937.class_7867.field_40891);
                    entity.method_5768(world);
                }, delay);
                // delay grows only for matched entities. With three enemies among ten entities,
                // the tasks get delays 0, 1 and 2.
                delay += 1;
            }
        }

        return 1;
    }
}
