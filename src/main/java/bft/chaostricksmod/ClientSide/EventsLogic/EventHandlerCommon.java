/*
 * Runs client-side effect updates once per tick. onClientTick returns early when there is no
 * client, player or world, then counts down a delay after loading. Only when the delay reaches
 * zero does it walk EffectManager.effectsList, applying each active effect with its level and
 * checking for removal. Errors go through a shared logging limit.
 */
package bft.chaostricksmod.ClientSide.EventsLogic;

import bft.chaostricksmod.ServerSide.CustomEffect.BaseEffect;
import bft.chaostricksmod.ServerSide.Managers.EffectManager;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1291;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_6880;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class EventHandlerCommon {
    /**
     * Starts at 0, so effects run at once until resetWaitAfterLoading sets it to 60. After that,
     * 60 ticks that have a player and a world are skipped.
     */
    private static int waitAfterLoading;

    public static void resetWaitAfterLoading() {waitAfterLoading = 60;}

    public static boolean isWaitingFinished() {
        return waitAfterLoading <= 0;
    }

    public static void onClientTick(class_310 mc) {
        if (mc == null)
            return;

        class_746 player = mc.field_1724;
        if (player == null)
            return;

        class_1937 world = player.method_73183();
        if (world == null)
            return;

        if (waitAfterLoading > 0) {
            --waitAfterLoading;
            return;
        }

        try {
            for (BaseEffect effect : EffectManager.effectsList) {
                if (effect == null)
                    continue;

                // Separate try blocks keep one effect's failure from stopping its removal check or
                // the effects after it.
                try {
                    class_6880<class_1291> holder = effect.GetHolder();
                    if (player.method_6059(holder))
                        effect.applyUpdateEffectClient(player, player.method_6112(holder).method_5578());
                } catch (Exception ex) {
                    limitedLogError("ChaosTricksClient onClientTick onPerformEffectLocal:", ex);
                }

                try {
                    effect.checkEffectRemovedClient(world);
                } catch (Exception ex) {
                    limitedLogError("ChaosTricksClient onClientTick:", ex);
                }
            }
        } catch (Exception ex) {
            limitedLogError("ChaosTricksClient onClientTick:", ex);
        }
    }

    /**
     * Shared by all three catch sites and never reset, so only the first ten errors are logged
     * while the class is loaded; later ones are dropped.
     */
    private static int logLimit = 10;
    private static void limitedLogError(String msg, Exception ex) {
        if (logLimit > 0) {
            --logLimit;
            SharedUtility.logger.error(msg, ex);
        }
    }
}
