// Stand-in for Minecraft's LivingEntity (class_1309): only what this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new HashMap<>();
    private float health;
    protected boolean field_6272;
    public float field_6250;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        if (defaults == null) {
            throw new IllegalStateException("No default attributes for entity type " + type);
        }
        attributes = new class_5131(defaults);
        health = method_6063();
    }

    /**
     * Holds two attributes; Minecraft's living defaults hold many more.
     */
    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().method_26868(class_5134.MAX_HEALTH, 20.0).method_26868(class_5134.field_23728, 0.42);
    }

    public double method_45325(class_6880<class_1320> attribute) {
        return attributes.method_26852(attribute);
    }

    public float method_6063() {
        return (float) method_45325(class_5134.MAX_HEALTH);
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        float old = this.health;
        this.health = Math.max(0, Math.min(health, method_6063()));
        if (old != this.health) {
            System.out.println("[world] " + this + " health " + old + " -> " + this.health);
        }
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_73183() instanceof class_3218 world && !method_31481()) {
            for (class_1293 effect : new ArrayList<>(effects.values())) {
                if (!effect.update(world, this) && effects.get(effect.method_5579().comp_349()) == effect) {
                    effects.remove(effect.method_5579().comp_349());
                    System.out.println("[effect] " + this + " lost " + effect);
                    effect.method_5579().comp_349().method_5562(attributes);
                }
            }
        }
        if (health <= 0 && !field_6272) {
            die();
        }
    }

    /**
     * Sets health to zero directly; Minecraft deals generic-kill damage instead.
     */
    @Override
    public void method_5768(class_3218 world) {
        if (!field_6272) {
            method_6033(0);
            die();
        }
    }

    /**
     * Drops loot with an attacker-less source and removes non-players at once; Minecraft uses the
     * real damage source and keeps the body for a 20-tick death animation.
     */
    private void die() {
        field_6272 = true;
        System.out.println("[world] " + this + " killed");
        class_3414 sound = method_6002();
        if (sound != null) {
            method_5783(sound, 1.0F, 1.0F);
        }
        if (method_73183() instanceof class_3218 world) {
            method_6099(world, new class_1282(null), false);
            if (!(this instanceof class_1657)) {
                method_5650(class_5529.field_26998);
            }
        }
    }

    protected void method_6099(class_3218 world, class_1282 source, boolean causedByPlayer) {
    }

    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    protected class_3414 method_6002() {
        return null;
    }

    public boolean method_6121(class_3218 world, class_1297 target) {
        return false;
    }

    protected float method_6106() {
        return (float) method_45325(class_5134.field_23728) * method_23313();
    }

    /**
     * Replaces any instance of the same effect and always returns true; Minecraft merges into the
     * existing instance and can refuse the effect.
     */
    public boolean method_6092(class_1293 effect) {
        class_1291 type = effect.method_5579().comp_349();
        if (effects.put(type, effect) == null && !method_73183().method_8608()) {
            System.out.println("[effect] " + this + " got " + effect);
            type.method_52520(this, effect.method_5578());
        }
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) {
        class_1293 effect = effects.remove(type.comp_349());
        if (effect == null) {
            return false;
        }
        if (!method_73183().method_8608()) {
            System.out.println("[effect] " + this + " lost " + effect);
            type.comp_349().method_5562(attributes);
        }
        return true;
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    public boolean method_6059(class_6880<class_1291> type) {
        return type != null && effects.containsKey(type.comp_349());
    }

    public class_1293 method_6112(class_6880<class_1291> type) {
        return effects.get(type.comp_349());
    }

    public void method_60699(class_3218 world, class_5529 reason) {
        for (class_1293 effect : new ArrayList<>(effects.values())) {
            effect.method_5579().comp_349().method_58617(world, this, effect.method_5578(), reason);
        }
        effects.clear();
    }

    @Override
    public void method_5650(class_5529 reason) {
        if (!method_31481() && method_73183() instanceof class_3218 world) {
            method_60699(world, reason);
        }
        super.method_5650(reason);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }
}
