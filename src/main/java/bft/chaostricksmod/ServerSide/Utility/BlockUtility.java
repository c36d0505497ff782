/*
 * Clears solid cells in a 3 by 3 layer above an entity and tests fluid states for liquid.
 * CreeperUtility relies on isLiquid for its free-cell checks, and this class relies on
 * CreeperUtility to decide which cells to leave alone.
 */
package bft.chaostricksmod.ServerSide.Utility;

import java.util.ArrayList;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2680;
import net.minecraft.class_3610;

public abstract class BlockUtility {
    public static void ClearUpMovingWay(class_1297 entity) {
        class_1937 world = entity.method_73183();
        ArrayList<class_2338> blockToCheckList = new ArrayList<class_2338>(9);
        class_2382 vec3iPos = MathUtility.convertVec3To3i(entity.method_73189());
        // The layer sits two blocks above the entity's rounded block position, and nothing is
        // cleared unless the centre cell there passes method_51366.
        class_2338 basePos = new class_2338(vec3iPos).method_10069(0, 2, 0);

        if (!world.method_8320(basePos).method_51366()) return;

        // Nine cells, centre included, matching the list's initial capacity.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                blockToCheckList.add(basePos.method_10069(dx, 0, dz));
            }
        }

        for (class_2338 pos : blockToCheckList) {
            // Cells that are method_26215 or hold a liquid are skipped, so only occupied cells can
            // reach method_22352.
            if (!CreeperUtility.isValidBlockForSpawnCreeper(world, pos)) {
                class_2680 state = world.method_8320(pos);
                // блоки с id состояния 7 и 49 не ломаются
                if (state.method_51366() && class_2248.method_9507(state) != 7 && class_2248.method_9507(state) != 49) {
                    world.method_22352(pos, true);
                }
            }
        }
    }
    
    /**
     * True whenever method_15769 returns false.
     */
    public static boolean isLiquid(class_3610 fluidState) {
        return ! fluidState.method_15769();
    }
}
