// Stand-in for Minecraft's MobEntity (class_1308): only what this mod calls.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation;
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        navigation = new class_1408(this, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    protected void method_5959() {
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * Runs both goal selectors each server tick but never the navigation, which Minecraft's mob AI
     * also ticks.
     */
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_73183() instanceof class_3218 && method_5805()) {
            field_6185.method_6275();
            field_6201.method_6275();
        }
    }
}
