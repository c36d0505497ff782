// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id, per direction.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();

    private final Map<class_2960, class_9139<? super B, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id.comp_2242(), codec) != null) {
            throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered");
        }
    }

    /**
     * Not part of Fabric API: it round-trips the payload through its registered codec in a fresh
     * buffer, so sending in this stub exercises encoding and decoding.
     */
    @SuppressWarnings("unchecked")
    public static class_8710 transcode(PayloadTypeRegistry<class_9129> registry, class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_9139<? super class_9129, class_8710> codec = (class_9139<? super class_9129, class_8710>) registry.codecs.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload " + id + " is not registered for this direction");
        }
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
