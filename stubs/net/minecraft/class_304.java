// Stand-in for Minecraft's KeyBinding (class_304): only what this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, List<class_304>> BY_CODE = new HashMap<>();
    private boolean pressed;

    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        BY_CODE.computeIfAbsent(code, c -> new ArrayList<>()).add(this);
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        for (class_304 binding : BY_CODE.getOrDefault(key.method_1444(), List.of())) {
            binding.pressed = pressed;
        }
    }

    public boolean method_1434() {
        return pressed;
    }

    public enum class_11900 {
        field_62556
    }
}
