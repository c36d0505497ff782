// Stand-in for Minecraft's IntegratedServer (class_1132): only what this mod calls.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    public class_1132() {
        super(class_2170.class_5364.INTEGRATED);
    }
}
