// Stand-in for Minecraft's EntityNavigation (class_1408): only what this mod calls.
package net.minecraft;

public class class_1408 {
    public class_1408(class_1308 mob, class_1937 world) {
    }

    /**
     * Does nothing here; the game's navigation drops its current path.
     */
    public void method_6340() {
    }
}
