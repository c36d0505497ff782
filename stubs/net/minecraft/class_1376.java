// Stand-in for Minecraft's LookAroundGoal (class_1376): only what this mod calls.
package net.minecraft;

public class class_1376 extends class_1352 {
    public class_1376(class_1308 mob) {
    }

    @Override
    public boolean method_6264() {
        // Always false here, so this goal never runs, unlike the game's.
        return false;
    }
}
