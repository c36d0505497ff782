/*
 * Holds mutable settings whose defaults are targetPlayers 1 and all three boolean flags set to
 * true.
 */
package bft.chaostricksmod.ClientSide.EventsRunner.Data;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SettingsData {
    public int targetPlayers = 1;
    public boolean isMobGriefing = true;
    public boolean sendNotifyInChat = true;
    public boolean showNotify = true;
}
