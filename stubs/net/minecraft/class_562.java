// Stand-in for Minecraft's CreeperEntityModel (class_562): only what this mod calls.
package net.minecraft;

public class class_562 extends class_583<class_10010> {
    public class_562(class_630 root) {
        super(root);
    }
}
