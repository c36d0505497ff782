// Stand-in for Minecraft's SetBlockCommand (class_3119): only what this mod calls.
package net.minecraft;

public class class_3119 {
    public enum class_3121 {
        field_13722,
        field_13721
    }
}
