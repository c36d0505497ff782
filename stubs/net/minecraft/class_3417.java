// Stand-in for Minecraft's SoundEvents (class_3417): only what this mod calls.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14907 = of("entity.creeper.death");
    public static final class_3414 field_15192 = of("entity.creeper.hurt");
    public static final class_3414 field_15057 = of("entity.creeper.primed");
    public static final class_3414 field_15013 = of("item.firecharge.use");
    public static final class_3414 field_15145 = of("item.flintandsteel.use");

    private static class_3414 of(String name) {
        // Only creates the event; Minecraft's SoundEvents also registers each one.
        return new class_3414(class_2960.method_60656(name));
    }
}
