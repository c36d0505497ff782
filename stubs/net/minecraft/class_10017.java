// Stand-in for Minecraft's EntityRenderState (class_10017): only what this mod calls.
package net.minecraft;

public class class_10017 {
    public double field_53325;
    public double field_53326;
    public double field_53327;
    public float field_53328;
}
