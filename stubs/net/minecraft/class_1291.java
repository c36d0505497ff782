// Stand-in for Minecraft's StatusEffect (class_1291): only what this mod calls.
package net.minecraft;

public class class_1291 {
    protected class_1291(class_4081 category, int color) {
    }

    public boolean method_5552(int duration, int amplifier) {
        return false;
    }

    public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
        return true;
    }

    public void method_52520(class_1309 entity, int amplifier) {
    }

    public void method_5562(class_5131 attributes) {
    }

    public void method_58617(class_3218 world, class_1309 entity, int amplifier, class_1297.class_5529 reason) {
    }

    public boolean method_5561() {
        return false;
    }

    /**
     * Gives literal registry id text here, not Minecraft's translatable name.
     */
    public class_2561 method_5560() {
        return class_2561.method_43470(String.valueOf(class_7923.field_41174.method_10221(this)));
    }
}
