// Stand-in for Minecraft's CatEntity (class_1451): only what this mod calls.
package net.minecraft;

public class class_1451 extends class_1314 {
    public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
        super(type, world);
    }
}
