// Stand-in for Minecraft's Registries (class_7923): only what this mod calls.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_7922<>(class_7924.field_41208);
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_7924.field_41266);
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_5321.method_29180(class_2960.method_60656("block")));

    static {
        class_2246.bootstrap();
    }
}
