// Stand-in for Minecraft's SwimGoal (class_1347): only what this mod calls.
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {
    }

    @Override
    public boolean method_6264() {
        // Always false here, so this goal never runs, unlike the game's.
        return false;
    }
}
