// Stand-in for Fabric Loader's FabricLoader: environment and entrypoints read from fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Fixed at CLIENT, unlike Fabric Loader, which reports the actual side.
     */
    public EnvType getEnvironmentType() {
        return EnvType.CLIENT;
    }

    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    /**
     * Handles only class-name strings built by no-argument constructors; Fabric Loader also
     * accepts object entries and language adapters.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL mod : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject points = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (points != null && points.has(key)) {
                        for (JsonElement name : points.getAsJsonArray(key)) {
                            entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load the '" + key + "' entrypoints", e);
        }
        return entrypoints;
    }
}
