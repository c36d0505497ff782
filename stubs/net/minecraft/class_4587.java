// Stand-in for Minecraft's MatrixStack (class_4587): only what this mod calls.
package net.minecraft;

public class class_4587 {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float scaleZ = 1.0F;

    /**
     * Keeps only running scale factors; Minecraft multiplies the top matrix.
     */
    public void method_22905(float x, float y, float z) {
        scaleX *= x;
        scaleY *= y;
        scaleZ *= z;
    }
}
