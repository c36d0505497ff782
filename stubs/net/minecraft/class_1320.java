// Stand-in for Minecraft's EntityAttribute (class_1320): only what this mod calls.
package net.minecraft;

public class class_1320 {
}
