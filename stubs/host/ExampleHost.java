// Stand-in for the game itself: one single-player game that loads the mod, ticks, and takes commands and key presses.
package host;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1132;
import net.minecraft.class_1293;
import net.minecraft.class_2170;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3675;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7157;

public class ExampleHost {
    public final class_1132 server = new class_1132();
    public final class_3218 world = server.method_30002();
    public final class_3222 player;
    public final class_310 client = new class_310();
    public final class_746 clientPlayer;

    private ExampleHost() {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player");
        player = new class_3222(server, world, profile);
        player.method_5814(0.5, 64, 0.5);
        server.method_3760().method_14571().add(player);
        server.method_3760().method_14582(profile);
        server.method_3760().method_14607(true);
        world.method_18213(player);

        client.field_1766 = server;
        client.field_1759 = true;
        client.field_1687 = new class_638(world);
        clientPlayer = new class_746(client, client.field_1687, profile, new class_634(server, player));
        clientPlayer.method_5838(player.method_5628());
        clientPlayer.method_5814(0.5, 64, 0.5);
        client.field_1724 = clientPlayer;
        client.field_1687.method_53875(clientPlayer);
    }

    public static ExampleHost start() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        ExampleHost host = new ExampleHost();
        CommandRegistrationCallback.EVENT.invoker().register(host.server.method_3734().method_9235(), new class_7157(), class_2170.class_5364.INTEGRATED);
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(host.clientPlayer.field_3944, ClientPlayNetworking::send, host.client);
        return host;
    }

    /**
     * The server side and the client side tick here one after the other on the caller's thread,
     * whereas in the game the integrated server ticks on its own thread.
     */
    public void tick() {
        world.method_18765(() -> true);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        clientPlayer.method_33574(player.method_73189());
        for (class_1293 effect : player.method_6026()) {
            class_1293 known = clientPlayer.method_6112(effect.method_5579());
            if (known == null || known.method_5578() != effect.method_5578()) {
                if (known != null) {
                    clientPlayer.method_6016(effect.method_5579());
                }
                clientPlayer.method_6092(new class_1293(effect.method_5579(), effect.method_5584(), effect.method_5578()));
            }
        }
        for (class_1293 effect : List.copyOf(clientPlayer.method_6026())) {
            if (!player.method_6059(effect.method_5579())) {
                clientPlayer.method_6016(effect.method_5579());
            }
        }
        client.field_1687.method_18116();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    public void command(String line) {
        server.method_3734().method_44252(player.method_64396(), line);
    }

    public void pressKey(int code) {
        class_3675.class_306 key = class_3675.class_307.field_1668.method_1447(code);
        class_304.method_1416(key, true);
        tick();
        class_304.method_1416(key, false);
    }

    public static void main(String[] args) throws Exception {
        ExampleHost host = start();
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(lines::add));
        reader.setDaemon(true);
        reader.start();
        boolean running = true;
        while (running) {
            long next = System.currentTimeMillis() + 50;
            running = reader.isAlive();
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                line = line.trim();
                if (line.startsWith("/")) {
                    host.command(line);
                } else if (line.matches("key \\d+")) {
                    host.pressKey(Integer.parseInt(line.substring(4)));
                } else if (!line.isEmpty()) {
                    System.out.println("[error] Type a /command or key N");
                }
            }
            host.tick();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
        System.exit(0);
    }
}
