// Stand-in for Minecraft's Fluids (class_3612): only what this mod calls.
package net.minecraft;

public class class_3612 {
    public static final class_3611 EMPTY = new class_3611();
    public static final class_3609 field_15910 = new class_3609();
    public static final class_3609 field_15909 = new class_3609();
    public static final class_3609 field_15908 = new class_3609();
    public static final class_3609 field_15907 = new class_3609();
}
