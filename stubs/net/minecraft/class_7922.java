// Stand-in for Minecraft's DefaultedRegistry (class_7922): a map-backed registry.
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_7922<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();

    public class_7922(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public class_6880.class_6883<T> add(class_2960 id, T entry) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration of " + id + " in " + key.method_29177());
        }
        class_6880.class_6883<T> reference = new class_6880.class_6883<>(class_5321.method_29179(key, id), entry);
        byId.put(id, reference);
        byValue.put(entry, reference);
        return reference;
    }

    public T method_63535(class_2960 id) {
        class_6880.class_6883<T> reference = byId.get(id);
        // An unknown id gives null here; Minecraft's defaulted registry returns its default entry.
        return reference == null ? null : reference.comp_349();
    }

    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(byId.get(id));
    }

    public class_2960 method_10221(T entry) {
        class_6880.class_6883<T> reference = byValue.get(entry);
        // An unregistered value gives null; Minecraft's defaulted registry returns its default id.
        return reference == null ? null : reference.key.method_29177();
    }

    public class_6880<T> method_47983(T entry) {
        return byValue.get(entry);
    }

    public Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(byId.keySet());
    }
}
