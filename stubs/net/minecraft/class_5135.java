// Stand-in for Minecraft's DefaultAttributeRegistry (class_5135): only what this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5135 {
    public static final Map<class_1299<?>, class_5132> field_23730 = new HashMap<>();

    static {
        // Only the player gets defaults, unlike Minecraft.
        field_23730.put(class_1299.PLAYER, class_1309.method_26827().method_26866());
    }

    public static class_5132 method_26873(class_1299<?> type) {
        return field_23730.get(type);
    }
}
