// Stand-in for Minecraft's MathHelper (class_3532): only what this mod calls.
package net.minecraft;

public class class_3532 {
    public static float method_15355(float value) {
        return (float) Math.sqrt(value);
    }

    /**
     * Exact Math.sin and Math.cos here; Minecraft's MathHelper uses a lookup table, so values
     * differ slightly.
     */
    public static float method_15374(float value) {
        return (float) Math.sin(value);
    }

    public static float method_15362(float value) {
        return (float) Math.cos(value);
    }

    public static int method_15357(double value) {
        return (int) Math.floor(value);
    }

    public static int method_15384(double value) {
        return (int) Math.ceil(value);
    }

    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int method_48781(float delta, int start, int end) {
        return start + method_15357(delta * (end - start));
    }
}
