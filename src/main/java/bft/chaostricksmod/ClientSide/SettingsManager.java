/*
 * Holds the client settings read from settings.json and answers questions about them. Until load
 * succeeds, the defaults of a new SettingsData apply. initDefault must run before instance is
 * used, since instance starts out null.
 */
package bft.chaostricksmod.ClientSide;

import bft.chaostricksmod.ClientSide.EventsRunner.Data.SettingsData;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class SettingsManager {
    private static final String SETTINGS_PATH = "config/ChaosTricks/settings.json";

    public static SettingsManager instance;

    private SettingsData data = new SettingsData();
    /**
     * Becomes true only after a successful parse, and stays true if a later load fails.
     */
    private boolean initiatedWithJSON = false;

    public static void initDefault() {
        instance = new SettingsManager();
    }

    public void load() {
        try {
            // On any read or parse error the current data is kept and only the error is logged.
            SettingsData loaded = new Gson().fromJson(Files.readString(Path.of(SETTINGS_PATH)), SettingsData.class);
            if (loaded != null) {
                data = loaded;
                initiatedWithJSON = true;
            }
        } catch (Exception e) {
            SharedUtility.logger.error("ChaosTricksClient SettingsManager: can't read {}: {}", SETTINGS_PATH, e.toString());
        }
    }

    public boolean isInitiatedWithJSON() {
        return initiatedWithJSON;
    }

    public boolean getIsGriefing() {
        return data.isMobGriefing;
    }

    public String getPlayers() {
        return data.targetPlayers == 1 ? "@s" : "@a";
    }

    public boolean isSendNotifyInChat() {
        return data.sendNotifyInChat;
    }

    public boolean isShowNotify() {
        return data.showNotify;
    }

    /**
     * Debug mode follows the development environment flag, not the settings file.
     */
    public boolean isDebug() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }
}
