// Stand-in for Minecraft's Items (class_1802): only what this mod calls.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792("air", 0);
    public static final class_1792 FLINT_AND_STEEL = new class_1792("flint_and_steel", 64);
    public static final class_1792 field_8814 = new class_1792("fire_charge", 0);
    public static final class_1792 DIAMOND_SWORD = new class_1792("diamond_sword", 1561);
    public static final class_1792 field_8681 = new class_1792("creeper_head", 0);
}
