// Stand-in for Minecraft's AttributeContainer (class_5131): only what this mod calls.
package net.minecraft;

public class class_5131 {
    private final class_5132 defaults;

    public class_5131(class_5132 defaults) {
        this.defaults = defaults;
    }

    public double method_26852(class_6880<class_1320> attribute) {
        // Defaults only; Minecraft also applies modifiers.
        Double value = defaults.values.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return value;
    }
}
