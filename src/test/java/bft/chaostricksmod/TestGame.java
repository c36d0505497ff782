package bft.chaostricksmod;

import host.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

// One game a test JVM (surefire forks one JVM a test class), started as the example host starts it.
public final class TestGame {
    private static ExampleHost host;

    /**
     * The game starts on the first call only; every later test in this JVM shares that one game,
     * so player state carries over between tests.
     */
    public static ExampleHost host() {
        if (host == null)
            host = ExampleHost.start();
        return host;
    }

    public static void tick(int count) {
        for (int i = 0; i < count; i++)
            host().tick();
    }

    // What the game printed for a player to see while the action ran.
    public static String printed(Runnable action) {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        // System.out is restored in finally, so an action that throws does not leave output
        // captured.
        try {
            action.run();
        } finally {
            System.setOut(old);
        }
        return out.toString();
    }

    public static void writeConfig(String name, String text) {
        try {
            Path path = Path.of("config/ChaosTricks", name);
            Files.createDirectories(path.getParent());
            Files.writeString(path, text);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
