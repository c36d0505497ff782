// Stand-in for Minecraft's GameEvent (class_5712): only what this mod calls.
package net.minecraft;

public class class_5712 {
    public static final class_6880<class_5712> field_28727 = new class_6880.class_6883<>(
            class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("game_event")), class_2960.method_60656("prime_fuse")), new class_5712());
}
