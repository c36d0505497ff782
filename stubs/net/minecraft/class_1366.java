// Stand-in for Minecraft's MeleeAttackGoal (class_1366): only what this mod calls.
package net.minecraft;

public class class_1366 extends class_1352 {
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
    }

    @Override
    public boolean method_6264() {
        // Always false here, so this goal never runs, unlike the game's.
        return false;
    }
}
