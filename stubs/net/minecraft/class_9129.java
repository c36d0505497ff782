// Stand-in for Minecraft's RegistryByteBuf (class_9129): only what this mod calls.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

public class class_9129 extends DuplicatedByteBuf {
    public class_9129(ByteBuf buf) {
        super(buf);
    }
}
