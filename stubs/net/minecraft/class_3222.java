// Stand-in for Minecraft's ServerPlayerEntity (class_3222): only what this mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    private final MinecraftServer field_13995;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.field_13995 = server;
    }

    public class_2168 method_64396() {
        return new class_2168(field_13995, (class_3218) method_73183(), method_73189(), this, method_5691());
    }

    @Override
    public int method_5691() {
        return field_13995.method_3835(method_72498());
    }
}
