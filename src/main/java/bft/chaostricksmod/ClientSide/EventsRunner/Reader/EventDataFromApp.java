/*
 * One event parsed by Gson from a JSON line; the field names must match the keys EventID and
 * UserName exactly.
 */
package bft.chaostricksmod.ClientSide.EventsRunner.Reader;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class EventDataFromApp {
    public String EventID;
    public String UserName;

    @Override
    public String toString() {
        return "EventDataFromApp{EventID=" + EventID + ", UserName=" + UserName + "}";
    }
}
