/*
 * A status effect that pushes its entity only during a short window after it is applied, timed
 * separately on client and server. Applying stores field_6012 plus activationTimeSkipAfter in that
 * side's map, under the entity's method_5628 key. Each update calls PushBack.updateSpeed while
 * field_6012 has not passed that mark. Ending the effect drops the entry, and once method_5562 has
 * run, freeMemoryCheckingServer sweeps stale server entries.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class PushBackFast extends BaseEffect {
	/**
	 * One shared instance serves every entity, so per-entity timing lives only in the two maps.
	 */
	public static PushBackFast instance = new PushBackFast(class_4081.field_18273, 0xFFAA00);

	private final Map<Integer, Integer> ticksMap = new HashMap<>();
	private final Map<Integer, Integer> ticksMapServer = new HashMap<>();
	/**
	 * Window length: if the effect is applied at field_6012 100, the mark is 105, so updates at
	 * 100 through 105 push.
	 */
	private final int activationTimeSkipAfter = 5;
	private boolean checkMemory;

	public PushBackFast(class_4081 typeIn, int liquidColorIn) {
		super(typeIn, liquidColorIn);
	}

	@Override
	protected void onEffectAppliedClient(class_1309 entity, int amplifier) {
		super.onEffectAppliedClient(entity, amplifier);
		initEffect(ticksMap, entity);
	}

	@Override
	public void method_52520(class_1309 entity, int amplifier) {
		super.method_52520(entity, amplifier);
		initEffect(ticksMapServer, entity);
	}

	private void initEffect(Map<Integer, Integer> map, class_1309 entity) {
		class_1937 world = entity.method_73183();
		// With no world, no entry is stored, so applyEffect falls back to its default and does not
		// push.
		if (world == null) {
			return;
		}
		int tick = entity.field_6012 + activationTimeSkipAfter;
		map.put(entity.method_5628(), tick);
	}

	@Override
	public boolean applyUpdateEffectClient(class_1309 entity, int amplifier) {
		boolean res = super.applyUpdateEffectClient(entity, amplifier);
		if (!res) {
			return false;
		}
		applyEffect(ticksMap, entity, amplifier);
		return true;
	}

	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier) {
		super.method_5572(world, entity, amplifier);
		applyEffect(ticksMapServer, entity, amplifier);
		return true;
	}

	private void applyEffect(Map<Integer, Integer> map, class_1309 entity, int amplifier) {
		// An entity with no entry, as after the memory sweep, gets Integer.MIN_VALUE, so its window
		// counts as over.
		int activationTick = map.getOrDefault(entity.method_5628(), Integer.MIN_VALUE);
		if (entity.field_6012 <= activationTick) {
			PushBack.updateSpeed(entity, amplifierToSpeed(amplifier), this::logOnce);
		}
	}

	/**
	 * Sets the sign of the speed: the amplifier as is here, negated in PushForwardFast.
	 */
	protected int amplifierToSpeed(int amplifier) {
		return amplifier;
	}

	@Override
	protected void onEffectEndClient(class_1309 entity) {
		super.onEffectEndClient(entity);
		ticksMap.remove(entity.method_5628());
	}

	@Override
	public void method_58617(class_3218 world, class_1309 entity, int amplifier, class_1297.class_5529 reason) {
		super.method_58617(world, entity, amplifier, reason);
		ticksMapServer.remove(entity.method_5628());
	}

	@Override
	public void method_5562(class_5131 attributeContainer) {
		super.method_5562(attributeContainer);
		// Stays true until a sweep leaves the server map empty, so later sweeps keep running while
		// entries remain.
		checkMemory = true;
	}

	public void freeMemoryCheckingServer(class_3218 world) {
		if (!checkMemory) {
			return;
		}
		try {
			var iterator = ticksMapServer.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<Integer, Integer> item = iterator.next();
				// Entries whose key method_8469 no longer finds in this world are dropped.
				class_1297 entity = world.method_8469(item.getKey());
				if (entity == null) {
					iterator.remove();
					continue;
				}
				// A mark of 105 is dropped once the counter passes 110, that is, more than
				// activationTimeSkipAfter ticks after the window ended.
				if (entity.field_6012 - item.getValue() > activationTimeSkipAfter) {
					iterator.remove();
				}
			}
			if (ticksMapServer.isEmpty()) {
				checkMemory = false;
			}
		}
		catch (Exception e) {
			// Any exception ends the sweep part-way; removals made so far stay and checkMemory
			// keeps its value.
			logOnce("ChaosTricks push fast effect freeMemoryCheckingServer error: ", e);
		}
	}
}
