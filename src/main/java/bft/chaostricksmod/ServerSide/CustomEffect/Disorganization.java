/*
 * When applied to a player, this swaps the offhand item with a random inventory slot at once. It
 * then queues amplifier * 5 further swaps through ScheduleManager, five per tick, each exchanging
 * a slot in the first half of the list returned by method_67533 with a random slot in its second
 * half. Non-player entities get only the base logging.
 */
package bft.chaostricksmod.ServerSide.CustomEffect;

import bft.chaostricksmod.ServerSide.Managers.ScheduleManager;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_4081;
import net.minecraft.class_5819;

public class Disorganization extends BaseEffect
{
	public static Disorganization instance = new Disorganization(class_4081.field_18272, 0x5555FF);
	
	public Disorganization(class_4081 typeIn, int liquidColorIn)
	{
		super(typeIn, liquidColorIn);
		
	}
	
	@Override
	public void method_52520(class_1309 entity, int amplifier)
	{
		super.method_52520(entity, amplifier);
		
		if(entity instanceof class_1657 player)
		{
			shuffleInventory(player, amplifier);
		}
	}
	
	private void shuffleInventory(class_1657 player, int amplifier)
	{
		class_5819 rand = class_5819.method_43047();
		shuffleHandItem(rand, player);
		
		class_1661 playerInv = player.method_31548();

		class_2371<class_1799> items = playerInv.method_67533();

		int shufflePerTick = 5;
		// Amplifier 0 queues no swaps, so only the hand swap happens; amplifier 2 queues 10 swaps,
		// run at ticks 0 and 1.
		int shuffleMaxCount = amplifier * shufflePerTick;
		int currentSwapCount = 0;
		int ticks = 0;

		//the swaps are spread over several ticks
		while (currentSwapCount < shuffleMaxCount)
		{

			int halfSize = items.size() / 2;
			for(int innerStep = 0; innerStep < shufflePerTick; innerStep++)
			{
				// First-half indices cycle with the swap count: with 36 slots halfSize is 18, so
				// swaps 0 to 17 use slots 0 to 17 and swap 18 wraps back to slot 0.
				int storedI = (currentSwapCount % halfSize);
				currentSwapCount++;
				// The task runs later, so it draws its random partner at that time and rechecks
				// both indices against the list size, skipping the swap if either is out of range.
				ScheduleManager.getInstance().addTask(()->
				{
					// логика обмена: слот из первой половины меняется
					// со случайным слотом во второй половине
					int j = rand.method_43048(halfSize);
					if(storedI >= items.size() || halfSize + j >= items.size())
					{
						return;
					}
					class_1799 itemStack = items.get(storedI);
					items.set(storedI, items.get(halfSize + j));
					items.set(halfSize + j, itemStack);
				}, ticks);
			}
			ticks++;
		}
	}

	//swaps a random main inventory slot with the offhand
	private void shuffleHandItem(class_5819 rand, class_1657 player)
	{
		class_1661 playerInv = player.method_31548();

		class_2371<class_1799> items = playerInv.method_67533();

		int j = rand.method_43048(items.size());
		class_1799 itemStack = items.get(j);
		class_1799 offhandStack = player.method_6118(class_1304.field_6171);
		items.set(j, offhandStack);
		player.method_5673(class_1304.field_6171, itemStack);
	}
	
	/**
	 * Returns true, where BaseEffect returns false.
	 */
	@Override
	public boolean method_5561()
	{
		return true;
	}
}
