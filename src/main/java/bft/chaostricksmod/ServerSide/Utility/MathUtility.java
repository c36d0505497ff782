/*
 * Block-grid geometry helpers. They list integer offsets around a base point within radii turned
 * into ints by method_15384, shift a point to the x, z middle of its block and build the
 * entity-centred cube that CreeperUtility searches.
 */
package bft.chaostricksmod.ServerSide.Utility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_243;
import net.minecraft.class_3532;

public class MathUtility {
    public static List<class_243> getPositionsFromRange(class_243 basePosition,
                                                          double minRadiusX, double maxRadiusX, double minRadiusY, double maxRadiusY, double minRadiusZ, double maxRadiusZ)
    {
        int xMin = class_3532.method_15384(minRadiusX);
        int xMax = class_3532.method_15384(maxRadiusX);
        int yMin = class_3532.method_15384(minRadiusY);
        int yMax = class_3532.method_15384(maxRadiusY);
        int zMin = class_3532.method_15384(minRadiusZ);
        int zMax = class_3532.method_15384(maxRadiusZ);

        class_2382 baseIntPosition = MathUtility.convertVec3To3i(basePosition);
        List<class_243> targetPos = new ArrayList<>(xMax * 2 * yMax * 2 * zMax * 2);

        for (int x = -xMax; x <= xMax; x++) {
            for (int y = -yMax; y <= yMax; y++) {
                for (int z = -zMax; z <= zMax; z++) {
                    // An offset is kept only when every axis is outside its min band. With xMin 1
                    // and xMax 2, x takes -2, -1, 1, 2, so the planes through the base are dropped
                    // entirely. A min of 0 or less drops nothing on that axis.
                    if ((x <= -xMin || x >= xMin) && (y <= -yMin || y >= yMin) && (z <= -zMin || z >= zMin)) {
                        targetPos.add(new class_243(baseIntPosition.method_10263() + x, baseIntPosition.method_10264() + y, baseIntPosition.method_10260() + z));
                    }
                }
            }
        }

        return targetPos;
    }
    
    public static List<class_243> getPositionsFromRangeAtTop(class_243 basePosition,
                                                          double minRadiusX, double maxRadiusX, double minRadiusY, double maxRadiusY, double minRadiusZ, double maxRadiusZ)
    {
        int xMin = class_3532.method_15384(minRadiusX);
        int xMax = class_3532.method_15384(maxRadiusX);
        int yMin = class_3532.method_15384(minRadiusY);
        int yMax = class_3532.method_15384(maxRadiusY);
        int zMin = class_3532.method_15384(minRadiusZ);
        int zMax = class_3532.method_15384(maxRadiusZ);

        class_2382 baseIntPosition = MathUtility.convertVec3To3i(basePosition);
        List<class_243> targetPos = new ArrayList<>(xMax * 2 * yMax * zMax * 2);

        for (int x = -xMax; x <= xMax; x++) {
            // y runs only upward from yMin to yMax, and the min test covers x and z alone. For
            // example, yMin 1 and yMax 3 give three points above the base per kept column.
            for (int y = yMin; y <= yMax; y++) {
                for (int z = -zMax; z <= zMax; z++) {
                    if ((x <= -xMin || x >= xMin) && (z <= -zMin || z >= zMin)) {
                        targetPos.add(new class_243(baseIntPosition.method_10263() + x, baseIntPosition.method_10264() + y, baseIntPosition.method_10260() + z));
                    }
                }
            }
        }

        return targetPos;
    }

    public static class_243 getCenterAtBlock(class_243 pos)
    {
        // Only x and z move by half a block; y stays.
        return pos.method_1031(0.5, 0, 0.5);
    }
    
    public static class_2382 convertVec3To3i(class_243 v)
    {
        return class_2338.method_49638(v);
    }
    
    /**
     * Cube of side 2 × radius centred on the entity's method_23317, method_23318 and method_23321
     * values.
     */
    public static class_238 getArea(class_1297 entity, float radius) {
        return new class_238(
                entity.method_23317() - radius,
                entity.method_23318() - radius,
                entity.method_23321() - radius,
                entity.method_23317() + radius,
                entity.method_23318() + radius,
                entity.method_23321() + radius);
    }
}
