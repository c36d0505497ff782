// Stand-in for Minecraft's WriteView (class_11372): only what this mod calls.
package net.minecraft;

public interface class_11372 {
    void method_71462(String key, byte value);

    void method_71471(String key, short value);

    void method_71472(String key, boolean value);
}
