// Stand-in for Fabric API's ServerPlayNetworking: server receivers and sending to the single-player client.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> receivers = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return receivers.putIfAbsent(type.comp_2242(), handler) == null;
    }

    public static PlayPayloadHandler<?> unregisterGlobalReceiver(class_2960 id) {
        return receivers.remove(id);
    }

    /**
     * The player argument is ignored here; Fabric API sends to that player's connection, while
     * this stub hands the payload straight to the one local client's receivers.
     */
    public static void send(class_3222 player, class_8710 payload) {
        ClientPlayNetworking.receive(PayloadTypeRegistry.transcode(PayloadTypeRegistry.playS2C(), payload));
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload, Context context) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) receivers.get(payload.method_56479().comp_2242());
        if (handler != null) {
            handler.receive(payload, context);
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(MinecraftServer server, class_3222 player) {
    }
}
