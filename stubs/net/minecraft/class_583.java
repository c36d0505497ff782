// Stand-in for Minecraft's EntityModel (class_583): only what this mod calls.
package net.minecraft;

public abstract class class_583<T extends class_10017> {
    protected class_583(class_630 root) {
    }
}
