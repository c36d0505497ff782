/*
 * Drives the client side of event running, once per player tick. It stays idle until the server
 * has answered the mod check and the common wait has finished. It then loads settings, commands
 * and translations once and sets game rules. After that each tick drains events.txt into the
 * shared queue in ChaosTricksClient and runs queued commands, pausing when a command carries a
 * delay. startWaitingServerCheck must come before markServerModInstalled, and resetModInit returns
 * the handler to the uninitialized state for a new session.
 */
package bft.chaostricksmod.ClientSide.EventsRunner.Reader;

import bft.chaostricksmod.ChaosTricksClient;
import bft.chaostricksmod.ClientSide.CommandsManager;
import bft.chaostricksmod.ClientSide.EventsLogic.EventHandlerCommon;
import bft.chaostricksmod.ClientSide.EventsRunner.Data.CommandData;
import bft.chaostricksmod.ClientSide.SettingsManager;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class EventHandler {
    private static final String EVENTS_PATH = "config/ChaosTricks/events.txt";

    private final Gson gson = new Gson();

    /**
     * Set by startWaitingServerCheck, so only an answer to a check that was actually started marks
     * the server mod as present.
     */
    private boolean isWaitingServerCheck = false;
    private boolean isServerModInstalled = false;
    private boolean isModInit = false;

    /**
     * commandIndex points into the first queued command list, and nextCommandTime is the
     * wall-clock millisecond before which no further command runs; both are reset together with
     * the queue.
     */
    private int commandIndex = 0;
    private long nextCommandTime = 0;

    /**
     * Clears the queue and the position in it, so a new session starts on a fresh list; everything
     * is loaded again on the next init.
     */
    public void resetModInit() {
        isModInit = false;
        ChaosTricksClient.clearCommandsQueue();
        commandIndex = 0;
        nextCommandTime = 0;
    }

    public void startWaitingServerCheck() {
        isWaitingServerCheck = true;
        isServerModInstalled = false;
    }

    /**
     * An answer that arrives while no check is pending is ignored.
     */
    public void markServerModInstalled() {
        if (!isWaitingServerCheck)
            return;

        isWaitingServerCheck = false;
        isServerModInstalled = true;
    }

    public void onPlayerTick(class_310 client) {
        if (client == null || client.field_1724 == null)
            return;

        try {
            // Before init, events.txt is not read at all, so lines written to it wait in the file
            // until init is done.
            if (!isModInit) {
                if (isServerModInstalled && EventHandlerCommon.isWaitingFinished())
                    initMod();
                return;
            }

            if (SettingsManager.instance.isDebug())
                checkDebugKeys();

            // Reading with clearFile set empties the file, so each line is queued only once.
            List<EventDataFromApp> events = readEvents(EVENTS_PATH, true);
            if (!events.isEmpty())
                ChaosTricksClient.addEvents(events);

            runEvents();
        } catch (Exception e) {
            SharedUtility.logger.error("ChaosTricksClient EventHandler onPlayerTick error: ", e);
        }
    }

    private void initMod() {
        // The flag is set before loading, so if a later step throws, init is not retried on every
        // tick.
        isModInit = true;
        SharedUtility.logger.info("ChaosTricksClient EventHandler: init mod");

        SettingsManager.instance.load();
        CommandsManager.instance.load();
        EventNotify.instance.loadTranslation();

        ChaosTricksClient.safeSetGameRules();
    }

    /**
     * Runs commands from the head list until one sets a delay or the queue is empty. Example: at
     * now = 5000 with the list [a (0 ms), b (1000 ms), c], a and b run, nextCommandTime becomes
     * 6000, and c waits for a tick at or after 6000. now is not refreshed inside the loop.
     */
    private void runEvents() {
        long now = System.currentTimeMillis();

        while (now >= nextCommandTime && !ChaosTricksClient.eventsList.isEmpty()) {
            List<CommandData> commands = ChaosTricksClient.eventsList.get(0);

            // A finished list is dropped and the next list starts at index 0 in the same pass.
            if (commandIndex >= commands.size()) {
                ChaosTricksClient.eventsList.remove(0);
                commandIndex = 0;
                continue;
            }

            CommandData data = commands.get(commandIndex);
            // The index moves on before the command runs, so a command that throws is not run
            // again on the next tick.
            commandIndex++;

            // An entry with an empty command can still carry a delay.
            if (!data.command.isEmpty())
                ChaosTricksClient.runCommand(data.command);

            // A time of zero or less leaves the deadline as it is, so the next command runs in the
            // same pass.
            if (data.time > 0)
                nextCommandTime = now + data.time;
        }
    }

    /**
     * Each mapped key loads events from its own file without clearing it, so the same file can be
     * triggered again and again. The debug key reloads commands and translations but not settings.
     */
    private void checkDebugKeys() {
        for (Map.Entry<String, class_304> entry : ChaosTricksClient.eventKeyTriggerDict.entrySet()) {
            if (isPressedOnce(entry.getKey(), entry.getValue())) {
                SharedUtility.logger.info("ChaosTricksClient EventHandler: trigger events from {}", entry.getKey());
                ChaosTricksClient.addEvents(readEvents(entry.getKey(), false));
            }
        }

        if (isPressedOnce(ChaosTricksClient.debugKeyName, ChaosTricksClient.debugKey)) {
            SharedUtility.logger.info("ChaosTricksClient EventHandler: reload commands and langs");
            CommandsManager.instance.load();
            EventNotify.instance.loadTranslation();
        }
    }

    // keyManager holds each key's state from the previous tick, so a held key triggers once.
    private boolean isPressedOnce(String keyName, class_304 key) {
        // An unbound key never counts as pressed and leaves keyManager unchanged.
        if (key == null)
            return false;

        boolean isPressed = key.method_1434();
        boolean wasPressed = ChaosTricksClient.keyManager.getOrDefault(keyName, false);
        ChaosTricksClient.keyManager.put(keyName, isPressed);
        return isPressed && !wasPressed;
    }

    /**
     * Parses one JSON event per line. A missing file gives an empty list, and a bad line is logged
     * and skipped without losing the other lines.
     */
    private List<EventDataFromApp> readEvents(String path, boolean clearFile) {
        List<EventDataFromApp> events = new ArrayList<>();
        Path filePath = Path.of(path);

        if (!Files.exists(filePath))
            return events;

        try {
            List<String> lines = Files.readAllLines(filePath);
            // The file is emptied right after reading and before parsing, so lines that fail to
            // parse are dropped rather than retried.
            if (clearFile && !lines.isEmpty())
                Files.write(filePath, new byte[0]);

            for (String line : lines) {
                if (line.isBlank())
                    continue;

                try {
                    EventDataFromApp event = gson.fromJson(line, EventDataFromApp.class);
                    if (event != null)
                        events.add(event);
                } catch (Exception e) {
                    SharedUtility.logger.error("ChaosTricksClient EventHandler: bad event line {}", line, e);
                }
            }
        } catch (Exception e) {
            SharedUtility.logger.error("ChaosTricksClient EventHandler: can't read {}", path, e);
        }

        return events;
    }
}
