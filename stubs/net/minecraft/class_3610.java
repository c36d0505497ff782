// Stand-in for Minecraft's FluidState (class_3610): only what this mod calls.
package net.minecraft;

public class class_3610 {
    private final class_3611 fluid;
    class_2680 blockState;

    class_3610(class_3611 fluid) {
        this.fluid = fluid;
    }

    public boolean method_15769() {
        return fluid == class_3612.EMPTY;
    }

    public class_2680 method_15759() {
        class_2680 air = class_2246.field_10124.method_9564();
        return blockState != null ? blockState : air;
    }
}
