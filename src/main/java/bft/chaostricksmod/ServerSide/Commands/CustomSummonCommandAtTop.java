/*
 * Registers the summon command a second time under its own name with isAtTop set, so positions
 * come from the at-top search.
 */
package bft.chaostricksmod.ServerSide.Commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_7157;

public class CustomSummonCommandAtTop {

    public static final String name = "bft_summon_at_top";

    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        CustomSummonCommand.register(dispatcher, registryAccess, name, true);
    }
}
