// Stand-in for Minecraft's Registry (class_2378): only what this mod calls.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(id, entry);
    }

    class_6880.class_6883<T> add(class_2960 id, T entry);

    T method_63535(class_2960 id);

    Optional<class_6880.class_6883<T>> method_10223(class_2960 id);

    class_2960 method_10221(T entry);

    class_6880<T> method_47983(T entry);

    Set<class_2960> method_10235();
}
