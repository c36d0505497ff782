/*
 * Registers the mod's sixteen custom status effects and keeps one shared list of them. Each static
 * final field below registers its effect singleton through registerStatusEffect as the class
 * initializes, in declaration order. registerStatusEffects then passes each singleton and its
 * handle to registerEffect, which links the two and appends the singleton to effectsList. Calling
 * registerStatusEffects runs both steps, because calling a static method first initializes the
 * class, and with it all sixteen fields.
 */
package bft.chaostricksmod.ServerSide.Managers;

import bft.chaostricksmod.ServerSide.CustomEffect.BaseEffect;
import bft.chaostricksmod.ServerSide.CustomEffect.Climb;
import bft.chaostricksmod.ServerSide.CustomEffect.Disorganization;
import bft.chaostricksmod.ServerSide.CustomEffect.Explode;
import bft.chaostricksmod.ServerSide.CustomEffect.Fire;
import bft.chaostricksmod.ServerSide.CustomEffect.Flight;
import bft.chaostricksmod.ServerSide.CustomEffect.Launch;
import bft.chaostricksmod.ServerSide.CustomEffect.LaunchFast;
import bft.chaostricksmod.ServerSide.CustomEffect.Lightning;
import bft.chaostricksmod.ServerSide.CustomEffect.LightningStorm;
import bft.chaostricksmod.ServerSide.CustomEffect.PushBack;
import bft.chaostricksmod.ServerSide.CustomEffect.PushBackFast;
import bft.chaostricksmod.ServerSide.CustomEffect.PushForwardFast;
import bft.chaostricksmod.ServerSide.CustomEffect.Repair;
import bft.chaostricksmod.ServerSide.CustomEffect.SelfDamage;
import bft.chaostricksmod.ServerSide.CustomEffect.SlowFall;
import bft.chaostricksmod.ServerSide.CustomEffect.Weight;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import java.util.ArrayList;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class EffectManager {

    /**
     * Public, static and mutable, so any code can read or change it; it holds each effect
     * singleton once, in the order registerStatusEffects adds them, and each entry carries the
     * handle set by registerEffect.
     */
    public static ArrayList<BaseEffect> effectsList = new ArrayList<>();

    // registers the status effect in the game registry and returns its registry entry
    private static class_6880<class_1291> registerStatusEffect(String name, class_1291 statusEffect) {
        // The identifier pairs the fixed "chaostricks" string with name, so "slow_fall" gives the
        // pair ("chaostricks", "slow_fall"); the returned handle is what each static field below
        // keeps.
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("chaostricks", name), statusEffect);
    }

    //climb
    public static final class_6880<class_1291> CLIMB_EFFECT = registerStatusEffect("climb", Climb.instance);
    //disorganize
    public static final class_6880<class_1291> DISORGANIZATION_EFFECT = registerStatusEffect("disorganization", Disorganization.instance);
    //explode
    public static final class_6880<class_1291> EXPLODE_EFFECT = registerStatusEffect("explode", Explode.instance);

    //flight
    public static final class_6880<class_1291> FLIGHT_EFFECT = registerStatusEffect("flight", Flight.instance);

    //launch
    public static final class_6880<class_1291> LAUNCH_EFFECT = registerStatusEffect("launch", Launch.instance);

    //lightning
    public static final class_6880<class_1291> LIGHTNING_EFFECT = registerStatusEffect("lightning", Lightning.instance);

    //repair
    public static final class_6880<class_1291> REPAIR_EFFECT = registerStatusEffect("repair", Repair.instance);

    //slowfall
    public static final class_6880<class_1291> SLOW_FALL_EFFECT = registerStatusEffect("slow_fall", SlowFall.instance);

    //pushBack
    public static final class_6880<class_1291> PUSH_BACK_EFFECT = registerStatusEffect("push_back", PushBack.instance);

    //pushBackFast
    public static final class_6880<class_1291> PUSH_BACK_FAST_EFFECT = registerStatusEffect("push_back_fast", PushBackFast.instance);

    //pushForwardFast
    public static final class_6880<class_1291> PUSH_FORWARD_FAST_EFFECT = registerStatusEffect("push_forward_fast", PushForwardFast.instance);

    //launchFast
    public static final class_6880<class_1291> LAUNCH_FAST_EFFECT = registerStatusEffect("launch_fast", LaunchFast.instance);

    //weight
    public static final class_6880<class_1291> WEIGHT_EFFECT = registerStatusEffect("weight", Weight.instance);

    //lightningStorm
    public static final class_6880<class_1291> LIGHTNING_STORM_EFFECT = registerStatusEffect("lightning_storm", LightningStorm.instance);

    //selfDamage
    public static final class_6880<class_1291> SELF_DAMAGE_EFFECT = registerStatusEffect("self_damage", SelfDamage.instance);

    //fire
    public static final class_6880<class_1291> FIRE_EFFECT = registerStatusEffect("fire", Fire.instance);

    /**
     * Each call must pass the same singleton that was given to registerStatusEffect for that
     * field, so the object stored in effectsList is the one its handle was registered with; the
     * call order here sets the order of effectsList.
     */
    public static void registerStatusEffects(){
        registerEffect(Climb.instance, CLIMB_EFFECT);
        registerEffect(Disorganization.instance, DISORGANIZATION_EFFECT);
        registerEffect(Explode.instance, EXPLODE_EFFECT);
        registerEffect(Flight.instance, FLIGHT_EFFECT);
        registerEffect(Launch.instance, LAUNCH_EFFECT);
        registerEffect(Lightning.instance, LIGHTNING_EFFECT);
        registerEffect(Repair.instance, REPAIR_EFFECT);
        registerEffect(SlowFall.instance, SLOW_FALL_EFFECT);
        registerEffect(PushBack.instance, PUSH_BACK_EFFECT);
        registerEffect(PushBackFast.instance, PUSH_BACK_FAST_EFFECT);
        registerEffect(PushForwardFast.instance, PUSH_FORWARD_FAST_EFFECT);
        registerEffect(LaunchFast.instance, LAUNCH_FAST_EFFECT);
        registerEffect(Weight.instance, WEIGHT_EFFECT);
        registerEffect(LightningStorm.instance, LIGHTNING_STORM_EFFECT);
        registerEffect(SelfDamage.instance, SELF_DAMAGE_EFFECT);
        registerEffect(Fire.instance, FIRE_EFFECT);
    }

    public static void registerEffect(BaseEffect effect, class_6880<class_1291> registryEffect) {
        // contains compares with equals, so a repeated call of registerStatusEffects adds nothing,
        // logs nothing and keeps the handle set on the first call.
        if (!effectsList.contains(effect)) {
            SharedUtility.logger.info("added to storage");
            effectsList.add(effect);
            // This is the only place in this class that sets registryEffect, and it happens only
            // when the effect is first added.
            effect.registryEffect = registryEffect;
        }

    }
}
