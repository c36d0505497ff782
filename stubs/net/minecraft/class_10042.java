// Stand-in for Minecraft's LivingEntityRenderState (class_10042): only what this mod calls.
package net.minecraft;

public class class_10042 extends class_10017 {
}
