// Stand-in for Minecraft's EntityRenderer (class_897): only what this mod calls.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S method_55269();

    public void method_62355(T entity, S state, float tickDelta) {
        // Position is not interpolated by tickDelta, unlike Minecraft.
        state.field_53325 = entity.method_23317();
        state.field_53326 = entity.method_23318();
        state.field_53327 = entity.method_23321();
        state.field_53328 = entity.field_6012 + tickDelta;
    }
}
