// Stand-in for Minecraft's MinecraftServer: only what this mod calls.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

public abstract class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager;

    protected MinecraftServer(class_2170.class_5364 environment) {
        overworld = new class_3218(this);
        commandManager = new class_2170(environment, new class_7157());
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public int method_3835(GameProfile profile) {
        // Any operator gets level 4; Minecraft uses the op entry's own level.
        return playerManager.method_14569(profile) ? 4 : 0;
    }
}
