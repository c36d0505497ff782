// Stand-in for Minecraft's Random (class_5819): only what this mod calls.
package net.minecraft;

public class class_5819 {
    private final java.util.Random random = new java.util.Random();

    public static class_5819 method_43047() {
        return new class_5819();
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public float method_43057() {
        return random.nextFloat();
    }

    public double method_43058() {
        return random.nextDouble();
    }
}
