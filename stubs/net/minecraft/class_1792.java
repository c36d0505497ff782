// Stand-in for Minecraft's Item (class_1792): only what this mod calls.
package net.minecraft;

public class class_1792 implements class_1935 {
    private final String name;
    final int maxDamage;

    public class_1792(String name, int maxDamage) {
        this.name = name;
        this.maxDamage = maxDamage;
    }

    public class_1792 method_8389() {
        return this;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
