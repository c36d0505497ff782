/*
 * Server-side block and entity effects centred on an entity: lighting fire in a box, filling a
 * sphere-clipped box with a block or a liquid, finding nearby entities and teleporting to a random
 * spot. The fire, block and liquid methods round the entity position with
 * MathUtility.convertVec3To3i, return early when method_8608 is true, draw against spawnChance per
 * cell and write with method_8652. The isValid methods count method_26215 cells and liquid cells
 * as free.
 */
package bft.chaostricksmod.ServerSide.Utility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_5819;

public abstract class CreeperUtility {
    /**
     * Places fire in every cell of the box that is air and rests on a non-air block. Each cell
     * passes with probability spawnChance, so 1.0 or more lights every valid cell and 0 or less
     * lights none.
     */
    private static void makeBlocksFire(class_1937 worldIn, class_2338 leftBottom, class_2338 rightTop, double spawnChance)
    {
        if (worldIn.method_8608())
            return;

        Iterable<class_2338> blocks = class_2338.method_10097(leftBottom, rightTop);
        for (class_2338 blockPosition : blocks) {
            class_2338 down = blockPosition.method_10074();
            // A fresh class_5819 is made for each cell, and the draw comes before the block test.
            class_5819 random = class_5819.method_43047();
            if (random.method_43058() <= spawnChance) {
                if (!worldIn.method_8320(down).method_26215() && worldIn.method_8320(blockPosition).method_26215()) {
                    worldIn.method_8652(blockPosition, class_2246.field_10036.method_9564(), 11);
                }
            }
        }
    }
    
    /**
     * Flat square at the entity's own y. For example, range 2 covers 5 by 5, which is 25 cells.
     */
    public static void makeAroundBlocksFire2D(class_1297 entity, int range, double spawnChance)
    {
        if (entity.method_73183().method_8608())
            return;

        class_2338 position = new class_2338(MathUtility.convertVec3To3i(entity.method_73189()));
        class_2338 leftBottom = position.method_10069(-range, 0, -range);
        class_2338 rightTop = position.method_10069(range, 0, range);
        
        makeBlocksFire(entity.method_73183(), leftBottom, rightTop, spawnChance);
    }
    
    /**
     * Full cube around the entity. For example, range 2 covers 5 by 5 by 5, which is 125 cells.
     */
    public static void makeAroundBlocksFire3D(class_1297 entity, int range, double spawnChance)
    {
        class_1937 world = entity.method_73183();
        if (world.method_8608())
            return;
        
        class_2338 position = new class_2338(MathUtility.convertVec3To3i(entity.method_73189()));
        class_2338 leftBottom = position.method_10069(-range, -range, -range);
        class_2338 rightTop = position.method_10069(range, range, range);
        
        makeBlocksFire(world, leftBottom, rightTop, spawnChance);
    }
    
    public static void blockExplosionAtEntityRange(class_1297 entity, class_2680 blockState, int rangeX, int rangeY, int rangeZ, boolean isReplaceOnlyAirOrWater, double spawnChance)
    {
        class_1937 world = entity.method_73183();
        if (world.method_8608())
            return;

        class_2338 position = new class_2338(MathUtility.convertVec3To3i(entity.method_73189()));
        // The sphere radius is the largest range, so the box bounds the shorter axes. With ranges
        // 3, 1, 3 the limit is 9, and offset 3, 1, 0 (sum 10) is skipped.
        int maxRangeInt = Math.max(Math.max(rangeX, rangeY), rangeZ);
        // использую сравнение по квадратам т.к. сравнивать там не с чем, и так не надо будет каждый раз возводить в квадрат достигая лучшей точности
        maxRangeInt *= maxRangeInt;
        class_5819 random = class_5819.method_43047();

        for (int x = -rangeX; x <= rangeX; x++) {
            for (int y = -rangeY; y <= rangeY; y++) {
                for (int z = -rangeZ; z <= rangeZ; z++) {
                    if (x * x + y * y + z * z > maxRangeInt)
                        continue;
                    
                    class_2338 explodeBlockPos = position.method_10069(x, y, z);

                    // With the flag set, only method_26215 or liquid cells are replaced; without
                    // it any cell may be overwritten.
                    if (isReplaceOnlyAirOrWater) {
                        class_2680 state = world.method_8320(explodeBlockPos);
                        if (!state.method_26215() && !BlockUtility.isLiquid(state.method_26227()))
                            continue;
                    }

                    // A surviving cell is placed only when its draw is at most spawnChance.
                    if (random.method_43058() <= spawnChance)
                        world.method_8652(explodeBlockPos, blockState, 11);
                }
            }
        }
    }

    public static void liquidExplosionAtEntityRange(class_1297 entity, class_2680 blockStateSource, class_2680 blockStateFlowing, int rangeX, int rangeY, int rangeZ, boolean isReplaceOnlyAir, double spawnChance)
    {
        class_1937 world = entity.method_73183();
        if (world.method_8608())
            return;

        class_2338 position = new class_2338(MathUtility.convertVec3To3i(entity.method_73189()));
        List<class_2338> sourceWater = new ArrayList<>();
        int maxRangeInt = Math.max(Math.max(rangeX, rangeY), rangeZ);
        // использую сравнение по квадратам т.к. сравнивать там не с чем, и так не надо будет каждый раз возводить в квадрат достигая лучшей точности
        maxRangeInt *= maxRangeInt;
        // Stays false until the first source is chosen. That first cell skips the spawnChance
        // draw, so one source is placed whenever any cell passes the distance and air checks.
        boolean isSourceSpawned = false;
        class_5819 random = class_5819.method_43047();

        for (int x = -rangeX; x <= rangeX; x++) {
            for (int z = -rangeZ; z <= rangeZ; z++) {
                // Each x, z column is scanned downward from y 1 (or 0 when rangeY is 0) to
                // -rangeY. The break keeps at most one source per column, the highest cell that
                // passes.
                for (int y = (rangeY == 0) ? 0 : 1; y >= -rangeY; y--) {
                    if (x * x + y * y + z * z > maxRangeInt || (isSourceSpawned && random.method_43058() > spawnChance))
                        continue;

                    class_2338 explodeBlockPos = position.method_10069(x, y, z);
                    class_238 explodeBox = new class_238(explodeBlockPos);

                    // With isReplaceOnlyAir, a cell is used only when method_52569 accepts its
                    // one-block box for this entity.
                    if (isReplaceOnlyAir && !world.method_52569(entity, explodeBox))
                        continue;

                    sourceWater.add(explodeBlockPos);
                    isSourceSpawned = true;
                    break;

                }
            }
        }

        // Each source adds all 27 cells of the 3 by 3 by 3 block around it, itself included. Cells
        // shared by neighbouring sources appear more than once, and each copy gets its own draw.
        List<class_2338> flowingWater = new ArrayList<>(sourceWater.size() * 4);

        for (class_2338 sourcePos : sourceWater) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        flowingWater.add(sourcePos.method_10069(dx, dy, dz));
                    }
                }
            }

            world.method_8652(sourcePos, blockStateSource, 11);
        }

        for (class_2338 flowingPos : flowingWater) {
            // Cells chosen as sources are never overwritten with the flowing state.
            if (sourceWater.contains(flowingPos))
                continue;

            if (random.method_43058() > spawnChance)
                continue;

            class_238 flowingBox = new class_238(flowingPos);
            if (isReplaceOnlyAir && !world.method_52569(entity, flowingBox))
                continue;

            world.method_8652(flowingPos, blockStateFlowing, 11);
        }
    }
    
    /**
     * Queries method_8390 over the cube MathUtility.getArea builds around self, so corners beyond
     * radius count, and filters self out. A null world is logged and gives an empty list.
     */
    public static <T extends class_1297> List<T> getAllEntitiesInRadius(Class<T> entityClass, float radius, T self) {
        class_1937 world = self.method_73183();
        if (world == null){
            SharedUtility.logger.error("ChaosTricks getAllEntitiesInRadius world null");
            return new ArrayList<>();
        }
        
        return world.method_8390(entityClass, MathUtility.getArea(self, radius), (entity) -> {
            return entity != self;
        });
    }

    public static void requestTeleport(class_1297 entity, double destX, double destY, double destZ)
    {
        entity.method_5859(destX, destY, destZ);

        if (entity instanceof class_1308 mob) {
            mob.method_5942().method_6340();
        }
    }
    
    public static class_243 teleportEntity(class_1297 entity, int rangeX, int rangeY, int rangeZ, int offsetX, int offsetY, int offsetZ, boolean isOnTop)
    {
        class_1937 world = entity.method_73183();
        class_5819 rand = class_5819.method_43047();

        // The x, z offset lies between an inner ellipse with radii offsetX, offsetZ and one
        // enlarged by rangeX, rangeZ. Both y radii are 0, and height is drawn separately from
        // offsetY to offsetY + rangeY.
        class_243 ellipsePoint = RandomUtility.getRandomPointAtEllipsoid(rand, offsetX, offsetX + rangeX, 0, 0, offsetZ, offsetZ + rangeZ);

        int x = class_3532.method_15357(entity.method_23317() + ellipsePoint.field_1352);
        int y = class_3532.method_15357(entity.method_23318() + RandomUtility.getFromRangeInclusive(rand, offsetY, offsetY + rangeY));
        int z = class_3532.method_15357(entity.method_23321() + ellipsePoint.field_1350);

        class_2680 state;
        // The body runs at least once and y rises after each read, so y ends one above the last
        // cell read. With isOnTop the climb goes on while that cell is neither method_26215 nor
        // liquid.
        do {
            state = world.method_8320(new class_2338(x, y, z));
            y++;
        } while (isOnTop && !state.method_26215() && !BlockUtility.isLiquid(state.method_26227()));
        
        SharedUtility.logger.info("teleport from: x={}, y={}, z={}", entity.method_23317(), entity.method_23318(), entity.method_23321());
        SharedUtility.logger.info("teleport to: x={}, y={}, z={}", x, y, z);

        // The target cell and the cells above and below it go through method_22352 before the
        // move.
        world.method_22352(new class_2338(x, y, z), true);
        world.method_22352(new class_2338(x, y + 1, z), true);
        world.method_22352(new class_2338(x, y - 1, z), true);

        // The floored integers are passed as is, with no half-block offset.
        requestTeleport(entity, x, y, z);

        return new class_243(x, y, z);
    }
    
    public static boolean isValidBlockForSpawnCreeper(class_1937 world, class_2338 blockPos) {
        return world.method_8320(blockPos).method_26215() || BlockUtility.isLiquid(world.method_8320(blockPos).method_26227());
    }
    
    /**
     * Both the cell and the one from method_10084 must be free.
     */
    public static boolean isValidCreeperPosition(class_1937 world, class_2338 blockPos) {
        return isValidBlockForSpawnCreeper(world, blockPos) && isValidBlockForSpawnCreeper(world, blockPos.method_10084());
    }
}
