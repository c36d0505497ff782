/*
 * A mob that burns a fuse and then explodes, keeping fuse speed, charged state and ignition in
 * field_6011 entries. On each alive tick, onAliveTickWork forces the speed to STATE_FIRST_FUSE
 * once the mob is ignited, and onFirstFuseStateTick moves firstTimeSinceIgnited by that speed
 * within 0..firstFuseTime. Reaching the top calls firstExplode once, and its makeExplode explodes,
 * spawns an effect cloud and removes the mob. The first tick after death runs onEntityDieWork
 * once. Items in tag class_3489.field_41662, lightning, falls and saved data feed the same state,
 * and subclasses reshape it through initBeforeRegisterGoals, the radius getter and the fuse hooks.
 */
package bft.chaostricksmod.ServerSide.Entities;

import bft.chaostricksmod.ServerSide.Entities.Goals.CustomCreeperSwellGoal;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import java.util.Collection;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1295;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1338;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1451;
import net.minecraft.class_1538;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3489;
import net.minecraft.class_3532;
import net.minecraft.class_3701;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5712;
import net.minecraft.class_6053;

import org.jetbrains.annotations.Nullable;

public class BaseCreeperCustomExplode extends class_1588 {
	/**
	 * Step added to firstTimeSinceIgnited on each alive tick; a negative value winds the fuse
	 * back, clamped at 0.
	 */
	private static final class_2940<Integer> FUSE_SPEED = class_2945.method_12791(BaseCreeperCustomExplode.class, class_2943.field_13327);
	private static final class_2940<Boolean> CHARGED = class_2945.method_12791(BaseCreeperCustomExplode.class, class_2943.field_13323);
	private static final class_2940<Boolean> IGNITED = class_2945.method_12791(BaseCreeperCustomExplode.class, class_2943.field_13323);
	/**
	 * Counts head drops this mob has caused as the killer; shouldDropHead allows only one.
	 */
	protected int headsDropped;
	/**
	 * Holds firstTimeSinceIgnited as it was at the start of the latest alive tick, so flash
	 * interpolation has a start point.
	 */
	protected int lastActiveTime;
	protected int firstTimeSinceIgnited;
	protected int firstFuseTime = 30;
	protected int firstExplosionRadius;
	/**
	 * Values stored in FUSE_SPEED: 1 advances the fuse by one per tick, and -1, the default, winds
	 * it back.
	 */
	public static final int STATE_FIRST_FUSE = 1;
	public static final int STATE_NO_FUSE = -1;
	/**
	 * This flag and isFirstExplodeDone make onEntityDieWork and firstExplode each run at most once
	 * per mob; neither is ever reset.
	 */
	protected boolean isDiedEventHappened;
	protected boolean isFirstExplodeDone;

	/**
	 * Per-mob switch: only the first message passed to logOnce is written.
	 */
	protected boolean canLogOnce = true;

	protected void logOnce(String s) {
		if (canLogOnce) {
			SharedUtility.logger.error(s);
			canLogOnce = false;
		}
	}

	public void debug(String msg) {
		SharedUtility.logger.info("{} debug: {}", getClass().getSimpleName(), msg);
	}

	public BaseCreeperCustomExplode(class_1299<? extends class_1588> type, class_1937 worldIn) {
		super(type, worldIn);
		initBeforeRegisterGoals();
	}

	protected void initBeforeRegisterGoals() {
		firstExplosionRadius = getInitValForFirstExplosionRadius();
	}

	protected int getInitValForFirstExplosionRadius() {
		return 3;
	}

	protected void onEntityDieWork() {}

	@Override
	public void method_5773() {
		try {
			if (method_5805()) {
				onAliveTickWork();
			}
			else {
				// While the mob is not alive, only the first tick calls onEntityDieWork.
				if (!isDiedEventHappened) {
					isDiedEventHappened = true;
					onEntityDieWork();
				}
			}
		}
		catch (Exception e) {
			// Errors from this class's tick work are logged once and swallowed, so the inherited
			// tick below still runs.
			logOnce("ChaosTricks " + getClass().getName() + " tick error: " + e.getMessage());
		}
		super.method_5773();
	}

	protected void onAliveTickWork() {
		// Saved before the fuse moves, so lastActiveTime and firstTimeSinceIgnited bracket this
		// tick's change.
		lastActiveTime = firstTimeSinceIgnited;
		// IGNITED is only ever set to true in this class, so once the mob is ignited the speed is
		// reset to 1 on every alive tick, whatever else wrote it.
		if (isIgnited()) {
			setFuseSpeed(STATE_FIRST_FUSE);
		}
		onFirstFuseStateTick();
	}

	protected void onFirstFuseStateTick() {
		int speed = getFuseSpeed();
		// The sound and game event fire only on the tick the fuse starts moving up from 0.
		if (speed > 0 && firstTimeSinceIgnited == 0) {
			method_5783(class_3417.field_15057, 1.0F, 0.5F);
			method_32876(class_5712.field_28727);
		}
		firstTimeSinceIgnited += speed;
		// With speed -1 the counter winds down but stops at 0.
		if (firstTimeSinceIgnited < 0) {
			firstTimeSinceIgnited = 0;
		}
		// Example: with firstFuseTime 30 and speed 1 from 0, the counter reaches 30 on the
		// thirtieth alive tick and stays pinned there, and the done flag keeps firstExplode from
		// repeating.
		if (firstTimeSinceIgnited >= firstFuseTime) {
			firstTimeSinceIgnited = firstFuseTime;
			if (!isFirstExplodeDone) {
				isFirstExplodeDone = true;
				firstExplode();
			}
		}
	}

	public int method_5850() {
		// Returns 3 when method_5968 is null, otherwise 3 plus the truncated method_6032() - 1; a
		// value of 20 gives 22 and 1.5 gives 3.
		return this.method_5968() == null ? 3 : 3 + (int)(this.method_6032() - 1.0);
	}

	protected void firstExplode() {
		makeExplode(firstExplosionRadius);
	}

	protected void makeExplode(int radius) {
		class_1937 world = method_73183();
		// Only a class_3218 world explodes; on any other world the call does nothing.
		if (world instanceof class_3218 serverWorld) {
			// Game rule field_19388 picks between the two explosion modes.
			class_1937.class_7867 explosionMode = serverWorld.method_64395().method_8355(class_1928.field_19388) ? class_1937.class_7867.field_40890 : class_1937.class_7867.field_40888;
			// A charged mob doubles the radius, so 3 becomes 6.
			float coeff = isCharged() ? 2.0F : 1.0F;
			field_6272 = true;
			serverWorld.method_8437(this, method_23317(), method_23318(), method_23321(), radius * coeff, explosionMode);
			spawnEffectsCloud();
			method_60699(serverWorld, class_1297.class_5529.field_26998);
			method_31472();
		}
	}

	public void ignite() {
		field_6011.method_12778(IGNITED, true);
	}

	public boolean isIgnited() {
		return field_6011.method_12789(IGNITED);
	}

	@Override
	protected void method_5959() {
		// Computing the radius here as well as in the constructor means goals registered from this
		// method get it, whichever of the two runs first.
		initBeforeRegisterGoals();
		registerCustomGoals(true, firstExplosionRadius);
	}

	protected void registerCustomGoals(
		boolean isSwellingCanBeCanceled,
		int explodeRadius
	) {
		field_6201.method_6277(1, new class_1347(this));
		// The swell goal is built with the caller's cancel flag and radius; method_5959 passes
		// true and firstExplosionRadius.
		field_6201.method_6277(2, new CustomCreeperSwellGoal(this, isSwellingCanBeCanceled, explodeRadius));
		field_6201.method_6277(3, new class_1338<>(this, class_3701.class, 6.0F, 1.0D, 1.2D));
		field_6201.method_6277(3, new class_1338<>(this, class_1451.class, 6.0F, 1.0D, 1.2D));
		field_6201.method_6277(4, new class_1366(this, 1.0D, false));
		field_6201.method_6277(5, new class_1394(this, 0.8D));
		field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
		field_6201.method_6277(6, new class_1376(this));
		field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
		field_6185.method_6277(2, new class_1399<>(this));
	}

	public static class_5132.class_5133 setCustomAttributes() {
		return class_1308.method_26828().method_26868(class_5134.field_23719, 0.25).method_26868(class_5134.field_23717, 500.0);
	}

	@Override
	public boolean method_5747(double fallDistance, float damagePerDistance, class_1282 damageSource) {
		boolean isDamaged = super.method_5747(fallDistance, damagePerDistance, damageSource);
		// A fall advances the fuse by 1.5 per unit of distance, truncated, whatever the damage
		// result; the cap of firstFuseTime - 5 keeps a fall alone from setting it off. Example: a
		// counter of 20 with a fall of 10 gives 35, cut to 25, and a counter already above 25 is
		// also pulled down to 25.
		firstTimeSinceIgnited = (int) (firstTimeSinceIgnited + fallDistance * 1.5);
		if (firstTimeSinceIgnited > firstFuseTime - 5) {
			firstTimeSinceIgnited = firstFuseTime - 5;
		}
		return isDamaged;
	}

	@Override
	protected void method_5693(class_2945.class_9222 builder) {
		super.method_5693(builder);
		// A new mob's fuse does not advance.
		builder.method_56912(FUSE_SPEED, STATE_NO_FUSE);
		builder.method_56912(CHARGED, false);
		builder.method_56912(IGNITED, false);
	}

	@Override
	public void method_5652(class_11372 compound) {
		super.method_5652(compound);
		// The powered key is written only when the mob is charged; loading reads a missing key as
		// false.
		if (field_6011.method_12789(CHARGED)) {
			compound.method_71472("powered", true);
		}
		// Only settings and ignition are stored, not firstTimeSinceIgnited, FUSE_SPEED,
		// isFirstExplodeDone or headsDropped, so a reloaded mob starts its fuse from 0.
		compound.method_71471("Fuse", (short)firstFuseTime);
		compound.method_71462("ExplosionRadius", (byte)firstExplosionRadius);
		compound.method_71472("ignited", isIgnited());
	}

	@Override
	public void method_5749(class_11368 compound) {
		super.method_5749(compound);
		field_6011.method_12778(CHARGED, compound.method_71433("powered", false));
		// Missing keys fall back to 30 and the initial radius from
		// getInitValForFirstExplosionRadius; loading can set ignition but never clears it.
		firstFuseTime = compound.method_71432("Fuse", (short)30);
		firstExplosionRadius = compound.method_71421("ExplosionRadius", (byte)getInitValForFirstExplosionRadius());
		if (compound.method_71433("ignited", false)) {
			ignite();
		}
	}

	public float getCreeperFlashIntensity(float partialTicks) {
		// The class_3532.method_48781 result over partialTicks, lastActiveTime and
		// firstTimeSinceIgnited is divided by firstFuseTime - 2; with the default 30, a value of
		// 14 gives 0.5 and a full fuse about 1.07.
		float lerp = class_3532.method_48781(partialTicks, lastActiveTime, firstTimeSinceIgnited);
		return lerp / (firstFuseTime - 2);
	}

	@Override
	public void method_5980(@Nullable class_1309 entity) {
		// A class_6053 target is refused and the current target is kept; any other target, null
		// included, goes to the inherited method.
		if (!(entity instanceof class_6053)) {
			super.method_5980(entity);
		}
	}

	@Override
	protected class_3414 method_6011(class_1282 source) {
		return class_3417.field_15192;
	}

	/**
	 * Returns the sound this mob makes on death.
	 */
	@Override
	protected class_3414 method_6002() {
		return class_3417.field_14907;
	}

	@Override
	protected void method_6099(class_3218 world, class_1282 source, boolean recentlyHitIn) {
		super.method_6099(world, source, recentlyHitIn);
		class_1297 entity = source.method_5529();
		// Drops class_1802.field_8681 only when the killer is a different BaseCreeperCustomExplode
		// that is charged and has not yet caused a drop; the killer's count is raised first.
		if (entity != this && entity instanceof BaseCreeperCustomExplode creeperEntity && creeperEntity.shouldDropHead()) {
			creeperEntity.onHeadDropped();
			this.method_5706(world, class_1802.field_8681);
		}
	}

	@Override
	public boolean method_6121(class_3218 world, class_1297 target) {
		// Reports success with no further action in this body.
		return true;
	}

	public boolean isCharged() {
		return field_6011.method_12789(CHARGED);
	}

	public int getFuseSpeed() {
		return field_6011.method_12789(FUSE_SPEED);
	}

	public void setFuseSpeed(int fuseSpeed) {
		field_6011.method_12778(FUSE_SPEED, fuseSpeed);
	}

	@Override
	public void method_5800(class_3218 world, class_1538 bolt) {
		super.method_5800(world, bolt);
		// The charge is set after the inherited handling, so a strike always leaves the mob
		// charged.
		field_6011.method_12778(CHARGED, true);
	}

	protected void spawnEffectsCloud() {
		Collection<class_1293> collection = method_6026();
		// With no active effects, no cloud is spawned.
		if (!collection.isEmpty()) {
			class_1295 areaEffectCloud = new class_1295(method_73183(), method_23317(), method_23318(), method_23321());
			areaEffectCloud.method_5603(2.5F);
			areaEffectCloud.method_5609(-0.5F);
			areaEffectCloud.method_5595(10);
			areaEffectCloud.method_5604(areaEffectCloud.method_5605() / 2);
			// Computed from the method_5605 value that the previous line has already halved.
			areaEffectCloud.method_5596(-areaEffectCloud.method_5599() / areaEffectCloud.method_5605());
			for (class_1293 effectInstance : collection) {
				// The cloud receives new class_1293 objects built from each of the mob's effects.
				areaEffectCloud.method_5610(new class_1293(effectInstance));
			}

			method_73183().method_8649(areaEffectCloud);
		}
	}

	@Override
	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		class_1799 itemstack = player.method_5998(hand);
		// For items in this tag, field_8814 plays field_15013 and anything else plays field_15145,
		// with the pitch varied by field_5974.
		if (itemstack.method_31573(class_3489.field_41662)) {
			class_3414 soundEvent = itemstack.method_31574(class_1802.field_8814) ? class_3417.field_15013 : class_3417.field_15145;
			class_1937 world = method_73183();
			world.method_43128(player, method_23317(), method_23318(), method_23321(), soundEvent, method_5634(), 1.0f, field_5974.method_43057() * 0.4f + 0.8f);
			// Ignition and the item cost apply only when method_8608 is false, yet success is
			// returned on both sides for tagged items.
			if (!world.method_8608()) {
				ignite();
				// Items without method_7963 lose one from the stack; others take one point through
				// method_7970, charged to the slot that matches the hand used.
				if (!itemstack.method_7963()) {
					itemstack.method_7934(1);
				}
				else {
					class_1304 handSlot = hand == class_1268.field_5808
							? class_1304.field_6173 : class_1304.field_6171;
					itemstack.method_7970(1, player, handSlot);
				}
			}
			return class_1269.field_5812;
		}
		return super.method_5992(player, hand);
	}

	public boolean shouldDropHead() {
		// The count only rises when this returns true, so it never goes past 1.
		return isCharged() && headsDropped < 1;
	}

	public void onHeadDropped() {
		headsDropped++;
	}
}
