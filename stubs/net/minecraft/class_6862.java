// Stand-in for Minecraft's TagKey (class_6862): a tag with its fixed members.
package net.minecraft;

import java.util.Set;

public final class class_6862<T> {
    private final Set<T> values;

    public class_6862(Set<T> values) {
        this.values = values;
    }

    public boolean contains(T value) {
        return values.contains(value);
    }
}
