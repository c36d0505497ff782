// Stand-in for Minecraft's PlayerManager (class_3324): only what this mod calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();
    private final Set<UUID> operators = new HashSet<>();
    private boolean cheatsAllowed;

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14566(String name) {
        for (class_3222 player : players) {
            if (player.method_7334().getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public void method_14582(GameProfile profile) {
        // Only records the id; Minecraft's addToOperators also stores a permission level and
        // resends the player's command tree.
        operators.add(profile.getId());
    }

    public boolean method_14569(GameProfile profile) {
        return operators.contains(profile.getId());
    }

    public boolean method_14579() {
        return cheatsAllowed;
    }

    public void method_14607(boolean cheatsAllowed) {
        this.cheatsAllowed = cheatsAllowed;
    }
}
