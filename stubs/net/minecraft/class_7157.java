// Stand-in for Minecraft's CommandRegistryAccess (class_7157): only what this mod calls.
package net.minecraft;

public class class_7157 {
}
