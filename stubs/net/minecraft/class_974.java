// Stand-in for Minecraft's CreeperChargeFeatureRenderer (class_974): only what this mod calls.
package net.minecraft;

public class class_974 extends class_3887<class_10010, class_562> {
    public class_974(class_3883<class_10010, class_562> context, class_5599 loader) {
        super(context);
    }
}
