// Stand-in for Minecraft's GameOptions (class_315): only what this mod calls.
package net.minecraft;

public class class_315 {
    public String field_1883 = "en_us";
}
