/*
 * Turns an event into a message for the local player, looking up its text in the translations from
 * langs.json for the game's current language. The settings decide whether the text goes to chat,
 * to the overlay, to both or to neither.
 */
package bft.chaostricksmod.ClientSide.EventsRunner.Reader;

import bft.chaostricksmod.ClientSide.EventsRunner.Data.TransStruct;
import bft.chaostricksmod.ClientSide.SettingsManager;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class EventNotify {
    private static final String LANGS_PATH = "config/ChaosTricks/langs.json";

    public static EventNotify instance = new EventNotify();

    private TransStruct translation = new TransStruct(null, null);

    public void loadTranslation() {
        try {
            TransStruct loaded = new Gson().fromJson(Files.readString(Path.of(LANGS_PATH)), TransStruct.class);
            // Replaced only when the parse yields a value, so a failed reload keeps the
            // translations already loaded.
            if (loaded != null)
                translation = loaded;
        } catch (Exception e) {
            SharedUtility.logger.error("ChaosTricksClient EventNotify: can't read {}: {}", LANGS_PATH, e.toString());
        }
    }

    public String getTransOrDefault(String key, String defaultVal) {
        // The language option is read on every call, so a change of game language applies to the
        // next message.
        return translation.getTransOrDefault(key, class_310.method_1551().field_1690.field_1883, defaultVal);
    }

    public void notify(EventDataFromApp event) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            SharedUtility.logger.warn("ChaosTricksClient EventNotify: player null, skip notify");
            return;
        }

        // The event id doubles as the fallback text, so an untranslated event shows as "name: id".
        String text = event.UserName + ": " + getTransOrDefault(event.EventID, event.EventID);

        // The false flag sends to chat and the true flag sends to the overlay; with both settings
        // on, the same text appears twice.
        if (SettingsManager.instance.isSendNotifyInChat())
            player.method_7353(class_2561.method_43470(text), false);

        if (SettingsManager.instance.isShowNotify())
            player.method_7353(class_2561.method_43470(text), true);
    }
}
