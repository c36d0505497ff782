// Stand-in for Minecraft's Blocks (class_2246): only what this mod calls.
package net.minecraft;

/**
 * Only ten blocks are registered here, while the game registers every vanilla block.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(false));
    public static final class_2248 field_10340 = register("stone", new class_2248(true));
    public static final class_2248 DIRT = register("dirt", new class_2248(true));
    public static final class_2248 field_10382 = register("water", new class_2248(class_3612.field_15910, class_3612.field_15909));
    public static final class_2248 field_10164 = register("lava", new class_2248(class_3612.field_15908, class_3612.field_15907));
    public static final class_2248 GLASS = register("glass", new class_2248(true));
    public static final class_2248 field_10336 = register("torch", new class_2248(false));
    public static final class_2248 field_10099 = register("wall_torch", new class_2248(false));
    public static final class_2248 field_10036 = register("fire", new class_2248(false));
    public static final class_2248 field_10295 = register("ice", new class_2248(true));

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(name), block);
    }

    static void bootstrap() {
    }
}
