// Stand-in for Fabric API's EntityRendererRegistry: the renderer factory of each entity type.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> factories = new HashMap<>();

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        factories.put(type, factory);
    }

    /**
     * Fabric API has no such lookup; this getter exists only in the stub.
     */
    public static class_5617<?> get(class_1299<?> type) {
        return factories.get(type);
    }
}
