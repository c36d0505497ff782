// Stand-in for Minecraft's PlayerEntity (class_1657): only what this mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.profile = profile;
    }

    public GameProfile method_7334() {
        return profile;
    }

    public GameProfile method_72498() {
        return profile;
    }

    public int method_5691() {
        return 0;
    }

    /**
     * This prints to standard output instead of showing the text to the player; in the game,
     * overlay puts it in the action bar.
     */
    public void method_7353(class_2561 text, boolean overlay) {
        System.out.println((overlay ? "[overlay] " : "[chat] ") + text.getString());
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    @Override
    public String toString() {
        return profile.getName();
    }
}
