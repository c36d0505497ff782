// Stand-in for Minecraft's CreeperEntityRenderState (class_10010): only what this mod calls.
package net.minecraft;

public class class_10010 extends class_10042 {
    public float field_53303;
    public boolean field_53304;
}
