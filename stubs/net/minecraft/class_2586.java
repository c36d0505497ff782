// Stand-in for Minecraft's BlockEntity (class_2586): only what this mod calls.
package net.minecraft;

public class class_2586 {
}
