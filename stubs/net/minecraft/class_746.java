// Stand-in for Minecraft's ClientPlayerEntity (class_746): only what this mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_746 extends class_1657 {
    public final class_634 field_3944;
    private int permissionLevel;

    public class_746(class_310 client, class_638 world, GameProfile profile, class_634 networkHandler) {
        super(world, profile);
        this.field_3944 = networkHandler;
        // Read from the server, not from a status packet.
        this.permissionLevel = networkHandler.server.method_3835(profile);
    }

    public void method_3147(int level) {
        permissionLevel = level;
    }

    @Override
    public int method_5691() {
        return permissionLevel;
    }
}
