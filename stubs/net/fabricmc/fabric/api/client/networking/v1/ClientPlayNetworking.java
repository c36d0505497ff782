// Stand-in for Fabric API's ClientPlayNetworking: client receivers and sending to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> receivers = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return receivers.putIfAbsent(type.comp_2242(), handler) == null;
    }

    /**
     * Unlike Fabric API, which sends the packet over the network connection, this stub encodes and
     * decodes the payload with the C2S codec and runs the server receiver at once on the calling
     * thread.
     */
    public static void send(class_8710 payload) {
        class_634 connection = class_310.method_1551().method_1562();
        if (connection == null) {
            throw new IllegalStateException("Cannot send packets when not in game!");
        }
        class_8710 decoded = PayloadTypeRegistry.transcode(PayloadTypeRegistry.playC2S(), payload);
        ServerPlayNetworking.receive(decoded, new ServerPlayNetworking.Context(connection.server, connection.serverPlayer));
    }

    @SuppressWarnings("unchecked")
    public static void receive(class_8710 payload) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) receivers.get(payload.method_56479().comp_2242());
        if (handler != null) {
            class_310 client = class_310.method_1551();
            handler.receive(payload, new Context(client, client.field_1724));
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client, class_746 player) {
    }
}
