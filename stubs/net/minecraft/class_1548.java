// Stand-in for Minecraft's CreeperEntity (class_1548): only what this mod calls.
package net.minecraft;

public class class_1548 extends class_1588 {
    public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26908() {
        return class_1308.method_26828().method_26868(class_5134.field_23719, 0.25);
    }
}
