// Stand-in for Minecraft's PlayerInventory (class_1661): only what this mod calls.
package net.minecraft;

public class class_1661 {
    private final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);

    public class_2371<class_1799> method_67533() {
        return main;
    }
}
