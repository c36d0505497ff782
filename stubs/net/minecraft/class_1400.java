// Stand-in for Minecraft's ActiveTargetGoal (class_1400): only what this mod calls.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private T target;

    /**
     * checkVisibility is ignored here, and a search runs on every call; the game's goal can demand
     * line of sight and tries to start only on random ticks.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    private boolean inRange(class_1309 entity) {
        double range = mob.method_45325(class_5134.field_23717);
        return entity != mob && entity.method_5805() && mob.method_5858(entity) <= range * range;
    }

    @Override
    public boolean method_6264() {
        double range = mob.method_45325(class_5134.field_23717);
        class_238 box = new class_238(mob.method_23317() - range, mob.method_23318() - range, mob.method_23321() - range,
                mob.method_23317() + range, mob.method_23318() + range, mob.method_23321() + range);
        target = mob.method_73183().method_8390(targetClass, box, this::inRange).stream()
                .min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return target != null;
    }

    @Override
    public boolean method_6266() {
        return mob.method_5968() == target && inRange(target);
    }

    @Override
    public void method_6269() {
        mob.method_5980(target);
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
        target = null;
    }
}
