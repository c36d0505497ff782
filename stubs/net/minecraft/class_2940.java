// Stand-in for Minecraft's TrackedData (class_2940): only what this mod calls.
package net.minecraft;

public final class class_2940<T> {
    final int id;

    class_2940(int id) {
        this.id = id;
    }
}
