/*
 * Strikes the entity with lightning again and again on the server, at random intervals. ticksMap
 * holds each entity's next strike tick: method_5572 strikes once field_6012 reaches it and then
 * schedules the next strike through getNextTick. Entries go away when the entity is removed, or in
 * freeMemoryCheckingServer, which only sweeps after method_5562 has set checkMemory.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5131;
import net.minecraft.class_5819;

public class LightningStorm extends BaseEffect
{
	public static LightningStorm instance = new LightningStorm(class_4081.field_18272, 0xFFAA00);
	//entity id -> tick of the next lightning strike
	private final Map<Integer, Integer> ticksMap = new HashMap<>();

	private boolean checkMemory;

	public LightningStorm(class_4081 typeIn, int liquidColorIn)
	{
		super(typeIn, liquidColorIn);
		
	}
	
	/**
	 * Strikes the entity with lightning at random intervals
	 */
	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier)
	{
		super.method_5572(world, entity, amplifier);
		// An entity with no entry defaults to 0, so its first update strikes at once whenever
		// field_6012 is at least 0.
		int nextTick = ticksMap.getOrDefault(entity.method_5628(), 0);
		
		if(entity.field_6012 >= nextTick)
		{
			Lightning.CreateLightningBoltOnServer(entity);
			ticksMap.put(entity.method_5628(), getNextTick(entity, amplifier));
		}
		
		return true;
	}

	@Override
	public void method_58617(class_3218 world, class_1309 entity, int amplifier, class_1297.class_5529 reason)
	{
		super.method_58617(world, entity, amplifier, reason);
		ticksMap.remove(entity.method_5628());
	}

	@Override
	public void method_5562(class_5131 attributeContainer)
	{
		super.method_5562(attributeContainer);
		checkMemory = true;
	}

	public void freeMemoryCheckingServer(class_3218 world)
	{
		if(!checkMemory)
		{
			return;
		}

		try
		{
			Iterator<Map.Entry<Integer, Integer>> iterator = ticksMap.entrySet().iterator();
			// Entries are kept until field_6012 is more than 500 past the stored strike tick.
			int timeToDelete = 500;
			while (iterator.hasNext())
			{
				Map.Entry<Integer, Integer> item = iterator.next();
				class_1297 entity = world.method_8469(item.getKey());
				// Ids that no longer resolve in this world are dropped.
				if(entity == null)
				{
					iterator.remove();
					continue;
				}
				//the entry is outdated
				if(entity.field_6012 - item.getValue() > timeToDelete)
				{
					iterator.remove();
					continue;
				}
			}

			// checkMemory is cleared only when the map is empty; one flag covers all entities.
			if(ticksMap.isEmpty())
			{
				checkMemory = false;
			}
		}
		catch (Exception e)
		{
			logOnce("ChaosTricks lighting storm freeMemoryCheckingServer error: ", e);
		}
	}

	private int getNextTick(class_1309 entity, int amplifier)
	{
		// method_43048(101) adds 0 to 100, so amplifier 0 waits 60 to 160 ticks and amplifier 2
		// waits 100 to 200; higher levels strike less often.
		return entity.field_6012 + 60 + class_5819.method_43047().method_43048(101) + amplifier * 20;
	}
}
