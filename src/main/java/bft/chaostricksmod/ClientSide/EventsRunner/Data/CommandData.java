/*
 * Pairs a command string with a long time value. The constructor replaces the empty and zero
 * defaults.
 */
package bft.chaostricksmod.ClientSide.EventsRunner.Data;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CommandData {
    public String command = "";
    public long time = 0;

    public CommandData(String command, long time) {
        this.command = command;
        this.time = time;
    }
}
