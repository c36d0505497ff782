// Stand-in for Minecraft's RevengeGoal (class_1399): only what this mod calls.
package net.minecraft;

public class class_1399<T extends class_1314> extends class_1352 {
    public class_1399(T mob, Class<?>... noRevengeTypes) {
    }

    @Override
    public boolean method_6264() {
        // Always false here, so this goal never runs, unlike the game's.
        return false;
    }
}
