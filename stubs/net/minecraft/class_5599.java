// Stand-in for Minecraft's LoadedEntityModels (class_5599): only what this mod calls.
package net.minecraft;

public class class_5599 {
}
