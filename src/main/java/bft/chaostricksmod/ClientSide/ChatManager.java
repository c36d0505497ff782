/*
 * Tells the local player in chat that operator rights are needed. The text is the translated
 * "need_op" entry from EventNotify, with an English fallback.
 */
package bft.chaostricksmod.ClientSide;

import bft.chaostricksmod.ClientSide.EventsRunner.Reader.EventNotify;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class ChatManager {
    public static ChatManager instance = new ChatManager();

    public void sendNeedOpMsg() {
        class_746 player = class_310.method_1551().field_1724;
        // Without a player there is nowhere to show the message, so it is only logged.
        if (player == null) {
            SharedUtility.logger.warn("ChaosTricksClient ChatManager: player null, skip message");
            return;
        }

        String text = EventNotify.instance.getTransOrDefault("need_op",
                "ChaosTricks: operator rights are needed to run events");
        player.method_7353(class_2561.method_43470(text), false);
    }
}
