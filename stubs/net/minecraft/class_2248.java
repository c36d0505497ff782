// Stand-in for Minecraft's Block (class_2248): only what this mod calls.
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState;
    final class_2680 flowingState;

    public class_2248(boolean blocksMovement) {
        defaultState = new class_2680(this, blocksMovement, null);
        flowingState = null;
    }

    public class_2248(class_3611 still, class_3611 flowing) {
        defaultState = new class_2680(this, false, still.method_15785());
        flowingState = new class_2680(this, false, flowing.method_15785());
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    public static int method_9507(class_2680 state) {
        return state == null ? 0 : state.rawId;
    }

    @Override
    public String toString() {
        // Gives the bare registry id, where Minecraft's Block prints it wrapped as
        // Block{namespace:path}.
        return String.valueOf(class_7923.field_41175.method_10221(this));
    }
}
