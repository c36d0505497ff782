// Stand-in for Minecraft's DataTracker (class_2945): only what this mod calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final Map<class_2940<?>, Object> values;

    private class_2945(Map<class_2940<?>, Object> values) {
        this.values = values;
    }

    public static <T> class_2940<T> method_12791(Class<?> owner, class_2941<T> handler) {
        return new class_2940<>(nextId++);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data)) {
            throw new IllegalArgumentException("Unknown tracked data " + data.id);
        }
        return (T) values.get(data);
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        // Only stores the value; Minecraft's DataTracker also calls the entity's onTrackedDataSet
        // when it changes.
        values.put(data, value);
    }

    public static class class_9222 {
        private final Map<class_2940<?>, Object> values = new HashMap<>();

        public class_9222(class_1297 entity) {
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            values.put(data, value);
            return this;
        }

        public class_2945 method_56911() {
            return new class_2945(values);
        }
    }
}
