// Stand-in for Minecraft's StatusEffectInstance (class_1293): only what this mod calls.
package net.minecraft;

/**
 * Keeps only the type, duration and amplifier; Minecraft's instance also holds ambient, particle
 * and icon flags.
 */
public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier);
    }

    public class_6880<class_1291> method_5579() {
        return type;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    public boolean method_48559() {
        return duration == -1;
    }

    boolean update(class_3218 world, class_1309 entity) {
        if (!method_48559() && duration <= 0) {
            return false;
        }
        class_1291 effect = type.comp_349();
        if (effect.method_5552(duration, amplifier) && !effect.method_5572(world, entity, amplifier)) {
            duration = 0;
        }
        if (!method_48559() && duration > 0) {
            duration--;
        }
        return method_48559() || duration > 0;
    }

    @Override
    public String toString() {
        return type.comp_349().method_5560().getString() + " x" + (amplifier + 1) + (method_48559() ? "" : " " + duration + " ticks");
    }
}
