/*
 * True only for entities that are instances of class_1569.
 */
package bft.chaostricksmod.ServerSide.Utility;

import net.minecraft.class_1297;
import net.minecraft.class_1569;

public abstract class EnemyUtility {
    public static boolean isEnemy(class_1297 entity)
    {
        return entity instanceof class_1569;
    }
}
