// Stand-in for Minecraft's GameRules (class_1928): only what this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1928 {
    /**
     * Only the three boolean rules below exist here, each defaulting to true; the game registers
     * many more rules of several types.
     */
    public static final List<class_4313<class_4310>> BOOLEAN_RULES = new ArrayList<>();
    public static final class_4313<class_4310> field_19388 = register("mobGriefing", true);
    public static final class_4313<class_4310> SEND_COMMAND_FEEDBACK = register("sendCommandFeedback", true);
    public static final class_4313<class_4310> LOG_ADMIN_COMMANDS = register("logAdminCommands", true);
    private final Map<class_4313<?>, Object> rules = new HashMap<>();

    public class_1928() {
        for (class_4313<class_4310> key : BOOLEAN_RULES) {
            rules.put(key, new class_4310(key.defaultValue));
        }
    }

    private static class_4313<class_4310> register(String name, boolean defaultValue) {
        class_4313<class_4310> key = new class_4313<>(name, defaultValue);
        BOOLEAN_RULES.add(key);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_20746(class_4313<T> key) {
        return (T) rules.get(key);
    }

    public boolean method_8355(class_4313<class_4310> key) {
        return method_20746(key).method_20753();
    }

    public static final class class_4313<T> {
        private final String name;
        private final boolean defaultValue;

        private class_4313(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public String method_20771() {
            return name;
        }
    }

    public static class class_4310 {
        private boolean value;

        public class_4310(boolean value) {
            this.value = value;
        }

        public boolean method_20753() {
            return value;
        }

        /**
         * The server argument is ignored here; the game's rule also runs its change callback with
         * it.
         */
        public void method_20758(boolean value, MinecraftServer server) {
            this.value = value;
        }
    }
}
