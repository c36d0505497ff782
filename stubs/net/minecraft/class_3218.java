// Stand-in for Minecraft's ServerWorld (class_3218): only what this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_1928 gameRules = new class_1928();

    public class_3218(MinecraftServer server) {
        super(new HashMap<>(), false);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_1928 method_64395() {
        return gameRules;
    }

    /**
     * shouldKeepTicking is ignored and only entities tick; Minecraft's ServerWorld tick also
     * advances time, weather, block ticks and chunks.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }

    public void method_18213(class_3222 player) {
        entities.add(player);
    }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player && !player.method_31481() && predicate.test(player)) {
                players.add(player);
            }
        }
        return players;
    }
}
