package bft.chaostricksmod.ServerSide.CustomEffect;

import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5131;
import net.minecraft.class_6880;

public class BaseEffect extends class_1291
{
	//registry holder of this effect, used to check whether an entity still has it
	public class_6880<class_1291> registryEffect;
	/**
	 * Returns the holder set from outside the class; null until registryEffect is assigned.
	 */
	public class_6880<class_1291> GetHolder()
	{
		if(registryEffect != null)
		{
			return registryEffect;
		}
		return null;
	}

	public BaseEffect(class_4081 typeIn, int liquidColorIn)
	{
		super(typeIn, liquidColorIn);

	}

	//ids of entities the effect was registered for on the client
	protected final List<Integer> entitiesIdWithEffectClient = new ArrayList<>();

	protected boolean canLog = true;
	
	/**
	 * Registers the entity on the client and triggers onEffectAppliedClient the first time.
	 * @return true if the effect is applied, otherwise false
	 */
	public boolean applyUpdateEffectClient(class_1309 entity, int amplifier)
	{
		// An entity that is not in a world yet cannot be tracked, so nothing is registered for it.
		if(entity == null || entity.method_73183() == null)
		{
			return false;
		}

		try
		{
			int id = entity.method_5628();
			// Only the first call per entity id reaches onEffectAppliedClient; later ticks return
			// true so subclasses keep applying their per-tick motion.
			if(entitiesIdWithEffectClient.contains(id))
			{
				return true;
			}
			// The id stays registered even when the entity is not alive, so onEffectAppliedClient
			// is not retried for it and the method returns false this time.
			entitiesIdWithEffectClient.add(id);
			SharedUtility.logger.info("ChaosTricksClient applyUpdateEffectClient: add {}", this.getClass().getName());
			
			if(entity.method_5805())
			{
				onEffectAppliedClient(entity, amplifier);
				return true;
			}
			SharedUtility.logger.warn("ChaosTricksClient applyUpdateEffectClient: the entity is not live, onEffectAppliedClient ignored");
		}
		catch (Exception e)
		{
			logOnce(e.getMessage() + " \n stack: " + Arrays.toString(e.getStackTrace()));
		}

		return false;
	}
	
	protected void onEffectAppliedClient(class_1309 entity, int amplifier)
	{
		SharedUtility.logger.info("ChaosTricksClient onEffectAppliedClient: {} for {}", this.getClass().getName(), entity);
	}

	//the client has no removal callback, so the registered entities are checked for the effect instead
	public void checkEffectRemovedClient(class_1937 world)
	{
		// Iterates backwards so remove(i) does not shift the entries still to be visited.
		for(int i = entitiesIdWithEffectClient.size() -1; i >= 0; i--)
		{
			int id = entitiesIdWithEffectClient.get(i);
			class_1297 entity = world.method_8469(id);

			boolean isNeedDelete = true;
			//entity can be null if it isn't loaded on the client
			if(entity instanceof class_1309 living)
			{
				// An entity that still has the effect keeps its id and gets no end callback.
				if(living.method_6059(GetHolder()))
				{
					isNeedDelete = false;
					continue;
				}
				// Runs only for loaded living entities; ids of unloaded or non-living entities are
				// dropped without onEffectEndClient.
				onEffectEndClient(living);
			}
			else
			{
				SharedUtility.logger.warn("ChaosTricksClient effect found not living entity");
			}
				
			if(isNeedDelete)
			{
				SharedUtility.logger.info("ChaosTricksClient effect removed from {}", id);
				entitiesIdWithEffectClient.remove(i);
			}

		}
	}
	
	/**
	 * Triggered on the client after the effect is finished
	 */
	protected void onEffectEndClient(class_1309 entity)
	{
		SharedUtility.logger.info("ChaosTricksClient onEffectEndClient triggered for {}", this.getClass().getName());

	}

	/**
	 * Only the first error of this effect instance is logged; canLog is never reset, so later
	 * errors are silent.
	 */
	protected void logOnce(String msg)
	{
		if(canLog)
		{
			canLog = false;
			SharedUtility.logger.error(msg);
		}
	}

	protected void logOnce(String msg, Exception e)
	{
		if(canLog)
		{
			canLog = false;
			SharedUtility.logger.error(msg, e);
		}
	}

	//the effect is updated every tick
	public boolean method_5552(int duration, int amplifier)
	{
		return true;
	}

	@Override
	public boolean method_5572(class_3218 world, class_1309 entity, int amplifier)
	{
		return super.method_5572(world, entity, amplifier);
	}
	
	@Override
	public void method_52520(class_1309 entity, int amplifier)
	{
		super.method_52520(entity, amplifier);
		SharedUtility.logger.info("ChaosTricks onApplied name {}, entity {}, amp {}", method_5560(), entity, amplifier);

	}
	
	@Override
	public void method_5562(class_5131 attributeContainer)
	{
		SharedUtility.logger.info("ChaosTricks onRemoved name {}", method_5560());
		super.method_5562(attributeContainer);
	}
	
	//server only, triggered when the entity is removed
	@Override
	public void method_58617(class_3218 world, class_1309 entity, int amplifier, class_1297.class_5529 reason)
	{
		super.method_58617(world, entity, amplifier, reason);
		SharedUtility.logger.info("ChaosTricks onEntityRemoval name {}, entity {}, reason {}", method_5560(), entity, reason);
	}
	
	/**
	 * Non-instant by default; subclasses returning true rely on the effect applying once instead
	 * of over a duration.
	 */
	public boolean method_5561()
	{
		//the effect is not instant
		return false;
	}
	
	
}
