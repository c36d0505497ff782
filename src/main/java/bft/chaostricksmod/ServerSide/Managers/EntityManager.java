/*
 * Declares and registers eight custom creeper entity types and gives each its default attributes.
 * For each type, an identifier under "chaostricks" and a matching key are built first. The type
 * itself is then built from a constructor reference and registered, all in static initializers
 * that run top to bottom when the class first initializes. registerEntities only logs, but calling
 * it forces that initialization. attributeCreation, which triggers it too if it has not yet run,
 * then attaches attribute sets to the registered types.
 */
package bft.chaostricksmod.ServerSide.Managers;

import bft.chaostricksmod.ServerSide.Entities.BaseCustomCreeperDoubleExplode;
import bft.chaostricksmod.ServerSide.Entities.BaseCustomCreeperStandard;
import bft.chaostricksmod.ServerSide.Entities.FireCreeper;
import bft.chaostricksmod.ServerSide.Entities.FlyCreeper;
import bft.chaostricksmod.ServerSide.Entities.FrozenWaterCreeper;
import bft.chaostricksmod.ServerSide.Entities.MagmaCreeper;
import bft.chaostricksmod.ServerSide.Entities.MagnetCreeper;
import bft.chaostricksmod.ServerSide.Entities.TeleportCreeper;
import bft.chaostricksmod.ServerSide.Entities.WaterCreeper;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class EntityManager
{

    /**
     * Each ID and KEY pair must stay in step: the KEY wraps the same identifier under
     * class_7924.field_41266, and both are passed when the type is built below. Renaming one
     * without the other gives a type whose key and registration identifier differ.
     */
    public static final class_2960 CREEPER_ID = class_2960.method_60655("chaostricks", "creeper");
    public static final class_5321<class_1299<?>> CREEPER_KEY = class_5321.method_29179(class_7924.field_41266, CREEPER_ID);

    public static final class_2960 FIRE_CREEPER_ID = class_2960.method_60655("chaostricks", "fire_creeper");
    public static final class_5321<class_1299<?>> FIRE_CREEPER_KEY = class_5321.method_29179(class_7924.field_41266, FIRE_CREEPER_ID);

    public static final class_2960 FLY_CREEPER_ID = class_2960.method_60655("chaostricks", "fly_creeper");
    public static final class_5321<class_1299<?>> FLY_CREEPER_KEY = class_5321.method_29179(class_7924.field_41266, FLY_CREEPER_ID);

    public static final class_2960 MAGMA_CREEPER_ID = class_2960.method_60655("chaostricks", "magma_creeper");
    public static final class_5321<class_1299<?>> MAGMA_CREEPER_KEY = class_5321.method_29179(class_7924.field_41266, MAGMA_CREEPER_ID);

    public static final class_2960 MAGNET_CREEPER_ID = class_2960.method_60655("chaostricks", "magnet_creeper");
    public static final class_5321<class_1299<?>> MAGNET_CREEPER_KEY = class_5321.method_29179(class_7924.field_41266, MAGNET_CREEPER_ID);

    public static final class_2960 TELEPORT_CREEPER_ID = class_2960.method_60655("chaostricks", "teleport_creeper");
    public static final class_5321<class_1299<?>> TELEPORT_CREEPER_KEY = class_5321.method_29179(class_7924.field_41266, TELEPORT_CREEPER_ID);

    public static final class_2960 WATER_CREEPER_ID = class_2960.method_60655("chaostricks", "water_creeper");
    public static final class_5321<class_1299<?>> WATER_CREEPER_KEY = class_5321.method_29179(class_7924.field_41266, WATER_CREEPER_ID);

    public static final class_2960 FROZEN_WATER_CREEPER_ID = class_2960.method_60655("chaostricks", "frozen_water_creeper");
    public static final class_5321<class_1299<?>> FROZEN_WATER_CREEPER_KEY = class_5321.method_29179(class_7924.field_41266, FROZEN_WATER_CREEPER_ID);


    /**
     * These fields must stay below the ID and KEY fields, because static fields initialize top to
     * bottom and moving them up would pass null identifiers and keys. All eight use the same
     * class_1311.field_6294 value and the same 1F, 2F arguments to method_17687; only the
     * constructor reference, ID and KEY differ.
     */
    public static final class_1299<BaseCustomCreeperStandard> CREEPER = class_2378.method_10230(class_7923.field_41177, CREEPER_ID, class_1299.class_1300.method_5903(BaseCustomCreeperStandard::new, class_1311.field_6294).method_17687(1F, 2F).method_5905(CREEPER_KEY));
    public static final class_1299<FireCreeper> FIRE_CREEPER = class_2378.method_10230(class_7923.field_41177, FIRE_CREEPER_ID, class_1299.class_1300.method_5903(FireCreeper::new, class_1311.field_6294).method_17687(1F, 2F).method_5905(FIRE_CREEPER_KEY));
    public static final class_1299<FlyCreeper> FLY_CREEPER = class_2378.method_10230(class_7923.field_41177, FLY_CREEPER_ID, class_1299.class_1300.method_5903(FlyCreeper::new, class_1311.field_6294).method_17687(1F, 2F).method_5905(FLY_CREEPER_KEY));
    public static final class_1299<FrozenWaterCreeper> FROZEN_WATER_CREEPER = class_2378.method_10230(class_7923.field_41177, FROZEN_WATER_CREEPER_ID, class_1299.class_1300.method_5903(FrozenWaterCreeper::new, class_1311.field_6294).method_17687(1F, 2F).method_5905(FROZEN_WATER_CREEPER_KEY));
    public static final class_1299<MagmaCreeper> MAGMA_CREEPER = class_2378.method_10230(class_7923.field_41177, MAGMA_CREEPER_ID, class_1299.class_1300.method_5903(MagmaCreeper::new, class_1311.field_6294).method_17687(1F, 2F).method_5905(MAGMA_CREEPER_KEY));
    public static final class_1299<MagnetCreeper> MAGNET_CREEPER = class_2378.method_10230(class_7923.field_41177, MAGNET_CREEPER_ID, class_1299.class_1300.method_5903(MagnetCreeper::new, class_1311.field_6294).method_17687(1F, 2F).method_5905(MAGNET_CREEPER_KEY));
    public static final class_1299<TeleportCreeper> TELEPORT_CREEPER = class_2378.method_10230(class_7923.field_41177, TELEPORT_CREEPER_ID, class_1299.class_1300.method_5903(TeleportCreeper::new, class_1311.field_6294).method_17687(1F, 2F).method_5905(TELEPORT_CREEPER_KEY));
    public static final class_1299<WaterCreeper> WATER_CREEPER = class_2378.method_10230(class_7923.field_41177, WATER_CREEPER_ID, class_1299.class_1300.method_5903(WaterCreeper::new, class_1311.field_6294).method_17687(1F, 2F).method_5905(WATER_CREEPER_KEY));


    /**
     * Nothing here registers anything directly; invoking this static method initializes
     * EntityManager, which runs every registration above exactly once per class load.
     */
    public static void registerEntities(){



        SharedUtility.logger.info("ChaosTricks: registerEntities server");
    }

    /**
     * Safe to call before registerEntities in terms of order, since calling this static method
     * also initializes the class, and so the types exist before their attributes are registered.
     */
    public static void attributeCreation()
    {

        SharedUtility.logger.info("ChaosTricks: attributeCreation server");


        // FLY_CREEPER alone takes its attributes from BaseCustomCreeperDoubleExplode, while the
        // other seven share the set from BaseCustomCreeperStandard. A new type declared above gets
        // no default attributes from this method unless it also gets its own line here.
        FabricDefaultAttributeRegistry.register(EntityManager.CREEPER, BaseCustomCreeperStandard.setCustomAttributes());
        FabricDefaultAttributeRegistry.register(EntityManager.FIRE_CREEPER, BaseCustomCreeperStandard.setCustomAttributes());
        FabricDefaultAttributeRegistry.register(EntityManager.FLY_CREEPER, BaseCustomCreeperDoubleExplode.setCustomAttributes());
        FabricDefaultAttributeRegistry.register(EntityManager.FROZEN_WATER_CREEPER, BaseCustomCreeperStandard.setCustomAttributes());
        FabricDefaultAttributeRegistry.register(EntityManager.MAGMA_CREEPER, BaseCustomCreeperStandard.setCustomAttributes());
        FabricDefaultAttributeRegistry.register(EntityManager.MAGNET_CREEPER, BaseCustomCreeperStandard.setCustomAttributes());
        FabricDefaultAttributeRegistry.register(EntityManager.TELEPORT_CREEPER, BaseCustomCreeperStandard.setCustomAttributes());
        FabricDefaultAttributeRegistry.register(EntityManager.WATER_CREEPER, BaseCustomCreeperStandard.setCustomAttributes());

    }
}
