// Stand-in for Minecraft's BlockState (class_2680): only what this mod calls.
package net.minecraft;

public class class_2680 {
    private static int nextRawId;
    final int rawId = nextRawId++;
    private final class_2248 block;
    private final boolean blocksMovement;
    private final class_3610 fluidState;

    class_2680(class_2248 block, boolean blocksMovement, class_3610 fluidState) {
        this.block = block;
        this.blocksMovement = blocksMovement;
        this.fluidState = fluidState;
        if (fluidState != null) {
            fluidState.blockState = this;
        }
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26215() {
        // Only field_10124 counts here; Minecraft's isAir also holds for cave air and void air.
        return block == class_2246.field_10124;
    }

    public class_3610 method_26227() {
        return fluidState != null ? fluidState : class_3612.EMPTY.method_15785();
    }

    public boolean method_51366() {
        return blocksMovement;
    }

    @Override
    public String toString() {
        return block + (this == block.flowingState ? "[flowing]" : "");
    }
}
