// Stand-in for Minecraft's PacketCodecs (class_9135): only what this mod calls.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public interface class_9135 {
    class_9139<ByteBuf, Integer> field_49675 = new class_9139<>() {
        @Override
        public Integer decode(ByteBuf buf) {
            return buf.readInt();
        }

        @Override
        public void encode(ByteBuf buf, Integer value) {
            buf.writeInt(value);
        }
    };

    /**
     * Fixed 4-byte length, no cap; Minecraft's string codec writes a VarInt length with a limit.
     */
    class_9139<ByteBuf, String> field_48554 = new class_9139<>() {
        @Override
        public String decode(ByteBuf buf) {
            byte[] bytes = new byte[buf.readInt()];
            buf.readBytes(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        @Override
        public void encode(ByteBuf buf, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            buf.writeInt(bytes.length);
            buf.writeBytes(bytes);
        }
    };
}
