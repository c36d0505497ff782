// Stand-in for Minecraft's EntityType (class_1299): only what this mod calls.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> PLAYER = register("player", (type, world) -> null);
    public static final class_1299<class_1538> field_6112 = register("lightning_bolt", class_1538::new);
    public static final class_1299<class_1295> AREA_EFFECT_CLOUD = register("area_effect_cloud", (type, world) -> new class_1295(world, 0, 0, 0));

    private final class_4049<T> factory;

    private class_1299(class_4049<T> factory) {
        this.factory = factory;
    }

    private static <T extends class_1297> class_1299<T> register(String name, class_4049<T> factory) {
        class_2960 id = class_2960.method_60656(name);
        return class_2378.method_10230(class_7923.field_41177, id,
                new class_1300<>(factory).method_5905(class_5321.method_29179(class_7924.field_41266, id)));
    }

    public T method_5883(class_1937 world, class_3730 reason) {
        return factory.create(this, world);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? "entity" : id.method_12832();
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group here, and the size in the next method, are dropped; Minecraft keeps both
         * on the built type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory);
        }
    }
}
