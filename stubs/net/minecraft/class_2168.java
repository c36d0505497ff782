// Stand-in for Minecraft's ServerCommandSource (class_2168): only what this mod calls.
package net.minecraft;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_243 position;
    private final class_1297 entity;
    private final int level;

    public class_2168(MinecraftServer server, class_3218 world, class_243 position, class_1297 entity, int level) {
        this.server = server;
        this.world = world;
        this.position = position;
        this.entity = entity;
        this.level = level;
    }

    public class_3218 method_9225() {
        return world;
    }

    public class_243 method_9222() {
        return position;
    }

    public class_1297 method_9228() {
        return entity;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_9213(class_2561 message) {
        System.out.println("[error] " + message.getString());
    }

    /**
     * broadcastToOps is ignored here; the game also relays such messages to other operators,
     * subject to logAdminCommands.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (world.method_64395().method_8355(class_1928.SEND_COMMAND_FEEDBACK)) {
            System.out.println("[chat] " + feedback.get().getString());
        }
    }
}
