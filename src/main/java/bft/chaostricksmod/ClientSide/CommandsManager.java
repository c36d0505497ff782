/*
 * Loads the map from event id to its list of command lines out of commands.json and serves it by
 * id. load can be called again to reload. On a read or parse error the map from the previous load
 * is kept, or the empty map if none succeeded.
 */
package bft.chaostricksmod.ClientSide;

import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CommandsManager {
    private static final String COMMANDS_PATH = "config/ChaosTricks/commands.json";

    public static CommandsManager instance = new CommandsManager();

    private Map<String, String[]> commands = new HashMap<>();

    public void load() {
        try {
            Map<String, String[]> loaded = new Gson().fromJson(
                    Files.readString(Path.of(COMMANDS_PATH)),
                    new TypeToken<Map<String, String[]>>() {}.getType());
            // Gson gives null for an empty file, so an empty map is used instead of a null one.
            commands = loaded == null ? new HashMap<>() : loaded;
            SharedUtility.logger.info("ChaosTricksClient CommandsManager: loaded {} events", commands.size());
        } catch (Exception e) {
            SharedUtility.logger.error("ChaosTricksClient CommandsManager: can't read {}: {}", COMMANDS_PATH, e.toString());
        }
    }

    public String[] getCommands(String eventId) {
        String[] eventCommands = commands.get(eventId);
        // An unknown id gives an empty array, so callers can loop over the result without a null
        // check.
        return eventCommands == null ? new String[0] : eventCommands;
    }
}
