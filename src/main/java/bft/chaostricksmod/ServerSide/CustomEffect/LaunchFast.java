/*
 * Gives the entity a short upward push for a few ticks right after application, tracked separately
 * on client and server. On application it stores, per entity id, the field_6012 value at which
 * pushing stops, in ticksMap on the client and ticksMapServer on the server. Each update then
 * pushes until field_6012 passes that value. Entries are dropped when the client sees the effect
 * end or the server sees the entity removed, and method_5562 arms freeMemoryCheckingServer to
 * sweep leftovers from ticksMapServer.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class LaunchFast extends BaseEffect
{
	public static LaunchFast instance = new LaunchFast(class_4081.field_18273, 0xFFAA00);
	/**
	 * Client entries map an entity id to its last push tick; ticksMapServer holds the same for the
	 * server.
	 */
	private final Map<Integer, Integer> ticksMap = new HashMap<>();
	private final Map<Integer, Integer> ticksMapServer = new HashMap<>();

	//number of ticks after application during which the entity is launched
	private final int activationTimeSkipAfter = 5;

	/**
	 * Set by method_5562 and cleared once the sweep empties ticksMapServer; this one flag covers
	 * every entity.
	 */
	private boolean checkMemory;

	public LaunchFast(class_4081 typeIn, int liquidColorIn)
	{
		super(typeIn, liquidColorIn);
	}

	@Override
	protected void onEffectAppliedClient(class_1309 entity, int amplifier)
	{
		super.onEffectAppliedClient(entity, amplifier);
		initEffect(ticksMap, entity);
	}

	@Override
	public void method_52520(class_1309 entity, int amplifier)
	{
		super.method_52520(entity, amplifier);
		initEffect(ticksMapServer, entity);
	}

	private void initEffect(Map<Integer, Integer> map, class_1309 entity)
	{
		class_1937 world = entity.method_73183();
		// Without a world nothing is stored, so applyEffect falls back to its default and never
		// pushes that entity.
		if(world == null)
		{
			return;
		}
		// If the effect is applied at field_6012 100, the stored tick is 105, so pushes happen on
		// ticks 100 through 105.
		int tick = entity.field_6012 + activationTimeSkipAfter;
		map.put(entity.method_5628(), tick);
	}

	@Override
	public boolean applyUpdateEffectClient(class_1309 entity, int amplifier)
	{
		boolean res = super.applyUpdateEffectClient(entity, amplifier);

		if(!res)
		{
			return false;
		}

		applyEffect(ticksMap, entity, amplifier);
		return true;
	}

	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier)
	{
		super.method_5572(world, entity, amplifier);
		applyEffect(ticksMapServer, entity, amplifier);
		return true;
	}


	private void applyEffect(Map<Integer, Integer> map, class_1309 entity, int amplifier)
	{
		// Entities without an entry, as after the memory sweep, are past their activation window.
		int activationTick = map.getOrDefault(entity.method_5628(), Integer.MIN_VALUE);
		if(entity.field_6012 <= activationTick)
		{
			class_243 motion = entity.method_60478();
			// Vertical velocity becomes amplifier * 0.1, so amplifier 0 sets it to 0 and amplifier
			// 3 to 0.3, while horizontal motion is kept.
			entity.method_18800(motion.field_1352, amplifier * 0.1, motion.field_1350);
		}
	}

	@Override
	protected void onEffectEndClient(class_1309 entity)
	{
		super.onEffectEndClient(entity);
		ticksMap.remove(entity.method_5628());
	}

	@Override
	public void method_58617(class_3218 world, class_1309 entity, int amplifier, class_1297.class_5529 reason)
	{
		super.method_58617(world, entity, amplifier, reason);
		ticksMapServer.remove(entity.method_5628());
	}

	@Override
	public void method_5562(class_5131 attributeContainer)
	{
		super.method_5562(attributeContainer);
		checkMemory = true;
	}

	/**
	 * Does nothing until method_5562 has run. After that, each call removes entries whose id no
	 * longer resolves in the given world and entries past their window.
	 */
	public void freeMemoryCheckingServer(class_3218 world)
	{
		if(!checkMemory)
		{
			return;
		}

		try
		{
			Iterator<Map.Entry<Integer, Integer>> iterator = ticksMapServer.entrySet().iterator();
			while (iterator.hasNext())
			{
				Map.Entry<Integer, Integer> item = iterator.next();
				class_1297 entity = world.method_8469(item.getKey());
				if(entity == null)
				{
					iterator.remove();
					continue;
				}
				//the activation time is over, the entry is no longer needed
				if(entity.field_6012 - item.getValue() > activationTimeSkipAfter)
				{
					// With a stored tick of 105 (applied at 100), the entry is removed once
					// field_6012 exceeds 110, five ticks after pushing stopped.
					iterator.remove();
					continue;
				}
			}

			// The flag stays set while any entry remains, so later calls keep sweeping.
			if(ticksMapServer.isEmpty())
			{
				checkMemory = false;
			}
		}
		catch (Exception e)
		{
			// Only the first error in this effect instance is logged, because logOnce clears
			// canLog.
			logOnce("ChaosTricks launch fast effect freeMemoryCheckingServer error: ", e);
		}
	}
}
