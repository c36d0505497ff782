// Stand-in for Minecraft's EntityAttributes (class_5134): only what this mod calls.
package net.minecraft;

/**
 * Attributes here get no default, range or registry entry, unlike Minecraft's.
 */
public class class_5134 {
    private static final class_5321<class_2378<class_1320>> REGISTRY = class_5321.method_29180(class_2960.method_60656("attribute"));
    public static final class_6880<class_1320> MAX_HEALTH = register("max_health");
    public static final class_6880<class_1320> field_23717 = register("follow_range");
    public static final class_6880<class_1320> field_23719 = register("movement_speed");
    public static final class_6880<class_1320> field_23728 = register("jump_strength");

    private static class_6880<class_1320> register(String name) {
        return new class_6880.class_6883<>(class_5321.method_29179(REGISTRY, class_2960.method_60656(name)), new class_1320());
    }
}
