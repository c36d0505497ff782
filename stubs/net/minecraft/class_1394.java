// Stand-in for Minecraft's WanderAroundFarGoal (class_1394): only what this mod calls.
package net.minecraft;

public class class_1394 extends class_1352 {
    public class_1394(class_1314 mob, double speed) {
    }

    @Override
    public boolean method_6264() {
        // Always false here, so this goal never runs, unlike the game's.
        return false;
    }
}
