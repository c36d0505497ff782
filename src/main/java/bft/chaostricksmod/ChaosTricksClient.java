/*
 * Client half of the mod: it loads settings, registers optional debug key bindings, S2C payloads,
 * renderers and status effects, and hooks tick and world-join events. On joining a world it resets
 * its event handler and sends a check packet, and the networking callback marks the server mod as
 * present. Incoming events are expanded by getCommands in two passes: /loop and /random blocks are
 * flattened into plain lines, then /wait lines become delays and %name% is filled in. addEvents
 * then fills %target% and queues each event's list in the shared eventsList, while commands and
 * game rules reach the server as slash-command text sent through ClientModNetworking.
 */
package bft.chaostricksmod;

import bft.chaostricksmod.ClientSide.ChatManager;
import bft.chaostricksmod.ClientSide.ClientModNetworking;
import bft.chaostricksmod.ClientSide.CommandsManager;
import bft.chaostricksmod.ClientSide.EntityRendererManager;
import bft.chaostricksmod.ClientSide.EventsLogic.EventHandlerCommon;
import bft.chaostricksmod.ClientSide.EventsRunner.Data.CommandData;
import bft.chaostricksmod.ClientSide.EventsRunner.Reader.EventDataFromApp;
import bft.chaostricksmod.ClientSide.EventsRunner.Reader.EventHandler;
import bft.chaostricksmod.ClientSide.EventsRunner.Reader.EventNotify;
import bft.chaostricksmod.ClientSide.SettingsManager;
import bft.chaostricksmod.ServerSide.Managers.EffectManager;
import bft.chaostricksmod.ServerSide.Utility.SharedUtility;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3324;
import net.minecraft.class_3675;
import net.minecraft.class_634;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;

@Environment(EnvType.CLIENT)
public class ChaosTricksClient implements ClientModInitializer {
    public static final String MOD_ID = "chaostricks";
    public static Logger logger = SharedUtility.logger;


    //region events

    // key string = file path
    public static Map<String, class_304> eventKeyTriggerDict = new HashMap<>();
    /**
     * One flag per trigger file path plus one under debugKeyName; all start false and are only
     * added in debug mode.
     */
    public static Map<String, Boolean> keyManager = new HashMap<>();

    // first events, other list is list of event commands
    public static List<List<CommandData>> eventsList = new ArrayList<>();
    /**
     * Stays null outside debug mode, because registerKeyMappingsEvent returns before creating it.
     */
    public static class_304 debugKey;
    public static String debugKeyName = "debugKey";
    //endregion

    //region mod

    private EventHandler eventHandler;
    /**
     * Static so the static send helpers can reach it; it is null until onInitializeClient assigns
     * it, so those helpers depend on client init having run.
     */
    private static ClientModNetworking modNetworking;
    //endregion


    @Override
    public void onInitializeClient() {
        logger.info("ChaosTricksClient: config setup");
        // Settings must exist before the key mappings, because registerKeyMappingsEvent reads
        // SettingsManager.instance.isDebug().
        SettingsManager.initDefault();

        registerKeyMappingsEvent();

        logger.info("ChaosTricksClient: init event");
        eventHandler = new EventHandler();

        SharedUtility.registerPayloadS2C();

        // The lambda reads eventHandler only when the callback runs, and by then the field has
        // been assigned above.
        modNetworking = new ClientModNetworking(() -> eventHandler.markServerModInstalled());
        modNetworking.registerReceivers();


        // Both listeners run at the end of every client tick in registration order, so the event
        // handler's per-tick work comes before EventHandlerCommon's.
        ClientTickEvents.END_CLIENT_TICK.register(eventHandler::onPlayerTick);
        ClientTickEvents.END_CLIENT_TICK.register(EventHandlerCommon::onClientTick);
        ClientPlayConnectionEvents.JOIN.register(this::onJoinWorld);

        logger.info("ChaosTricksClient client setup");

        EntityRendererManager.register();

        EffectManager.registerStatusEffects();
        logger.info("ChaosTricksClient finish initialize");
    }


    private void onJoinWorld(class_634 clientHandler,
                             PacketSender sender, class_310 client){

        logger.info("ChaosTricksClient: onJoinWorld");

        // Waiting starts before the check packet goes out, so the handler is already waiting
        // whenever the mark-installed callback fires for this world.
        EventHandlerCommon.resetWaitAfterLoading();
        eventHandler.resetModInit();
        eventHandler.startWaitingServerCheck();

        modNetworking.sendCheckPackage();
    }


    //region commands
    public static void clearCommandsQueue(){
        // A new list is assigned instead of clearing the old one, so a reference to the old list
        // taken elsewhere still holds its queued commands.
        eventsList = new ArrayList<>();
    }


    /**
     * The player is only checked for null and not otherwise used. Null or empty text is dropped
     * without a log, and anything else is sent as-is, leading slash included, through
     * modNetworking.
     */
    public static void sendCommand(String text, class_746 player) {

        if (player == null){
            logger.error("ChaosTricksClient sendCommand: player null");
            return;
        }

        if (text != null && !text.isEmpty()){
            logger.info("ChaosTricksClient sendCommand: {}", text);
            modNetworking.sendCmdPackage(text);
        }
    }


    public static void setGameRuleGriefing(class_746 entity){
        // Does nothing until settings come from JSON. Otherwise it sends mobGriefing true or false
        // to match getIsGriefing, provided the player and the client's field_1687 are both
        // present.
        if (SettingsManager.instance == null || !SettingsManager.instance.isInitiatedWithJSON()){
        } else{
            if (entity == null){
                logger.warn("ChaosTricksClient: player null, skip set game rule mobGriefing");
            }
            else {
                var isGriefingParam = SettingsManager.instance.getIsGriefing();

                if (class_310.method_1551().field_1687 == null)
                    logger.warn("ChaosTricksClient: world null, skip set game rule mobGriefing");
                else{
                    if (isGriefingParam)
                        sendCommand("/gamerule mobGriefing true", entity);
                    else sendCommand("/gamerule mobGriefing false", entity);
                }
            }
        }
    }

    /**
     * A true method_1542() on the client is enough by itself. Otherwise the current player needs
     * permission level 2 or more, so level 2 gives true, level 1 gives false, and no player gives
     * false.
     */
    public static boolean playerCanRunCommands(){
        if (class_310.method_1551().method_1542())
            return true;

        class_746 player = class_310.method_1551().field_1724;
        if (player != null){
            var permissionLevel = player.method_5691();
            return permissionLevel >= 2;
        }

        return false;
    }

    /**
     * Expects a non-null player; safeSetGameRules supplies one after checking.
     */
    public static void setGameRules(class_746 entity){
        logger.info("ChaosTricksClient: try to set game rules");

        if (class_310.method_1551().field_1687 == null){
            logger.warn("ChaosTricksClient: world null, skip set game rules");
        }
        else {
            // When method_1576 gives a server, cheats are switched on if they are off, and the
            // player is raised to level 4 if needed, as the log lines state.
            MinecraftServer server = class_310.method_1551().method_1576();
            if (server != null){
                class_3324 playerManager = server.method_3760();

                if (!playerManager.method_14579()) {
                    logger.info("ChaosTricksClient: IntegratedServer enable cheats");
                    playerManager.method_14607(true);
                }

                var permissionLevel = server.method_3835(entity.method_72498());

                // Any level other than 4 is set to 4, which also satisfies the level 2 check
                // below.
                if (permissionLevel != 4) {
                    logger.info("ChaosTricksClient: Set PermissionLevel 4");
                    playerManager.method_14607(true);
                    entity.method_3147(4);
                }
            }


            // The level is read again after the possible raise above, so a player just set to 4
            // passes. Without a true method_1542() and below level 2, no rules are sent.
            if (class_310.method_1551().method_1542() || entity.method_5691() >= 2){

                sendCommand("/gamerule sendCommandFeedback false", entity);
                sendCommand("/gamerule logAdminCommands false", entity);


                // setGameRuleGriefing repeats its own settings, player and world checks before
                // sending.
                ChaosTricksClient.setGameRuleGriefing(entity);
            }
        }
    }

    /**
     * Any exception from the rule setup is logged at info level and goes no further than this
     * method.
     */
    public static void safeSetGameRules(){
        try {
            class_746 player = class_310.method_1551().field_1724;
            if (player == null) {
                logger.warn("ChaosTricksClient player null, skip rules");
                return;
            }

            setGameRules(player);

        } catch (Exception e) {
            logger.info("ChaosTricksClient safeSetGameRules: error", e);
        }
    }


    public static void runCommand(String command) {
        logger.info("ChaosTricksClient: try to run command {}", command);
        class_746 entity = class_310.method_1551().field_1724;
        if (entity == null){
            logger.warn("ChaosTricksClient: player null, skip command");
        }
        else sendCommand(command, entity);
    }


    /**
     * Each event becomes one entry in eventsList, with %target% replaced by the configured players
     * string after getCommands has already filled %name%; wait entries have empty text, so the
     * replace leaves them unchanged. Without permission, the need-op message is sent once per
     * event in the list. A failing event is logged and the loop moves on to the next.
     */
    public static void addEvents(List<EventDataFromApp> list){
        for (EventDataFromApp event : list) {
            try {
                if (playerCanRunCommands()){
                    eventsList.add(
                            getCommands(event)
                                    .stream()
                                    .map(data -> new CommandData(
                                            data.command.replace("%target%", SettingsManager.instance.getPlayers()),
                                            data.time
                                    )).collect(Collectors.toList())
                    );
                    EventNotify.instance.notify(event);

                }else ChatManager.instance.sendNeedOpMsg();

            } catch (Exception exception) {
                logger.error("ChaosTricksClient: process event error: ", exception);
            }
        }
    }

    /**
     * Takes the text after the first six characters, the length of "/wait " with its space, so
     * "/wait 40" yields CommandData("", 40). A non-numeric tail throws NumberFormatException and a
     * bare "/wait" throws on substring; getCommands catches both and drops that line.
     */
    private static CommandData processWaitCommand(String command) {
        String number = command.substring(6);
        logger.info("ChaosTricksClient wait cmd: target line number {}", number);

        long time = Long.parseLong(number.trim());

        logger.info("ChaosTricksClient wait cmd: parsed number {}", time);
        return new CommandData("", time);
    }

    /**
     * Expands a "/loop N" block starting at startIndex and returns the index of its "/loop_end"
     * line, or commands.length when the marker is missing, so the caller's step resumes after the
     * block. The body is parsed afresh on each pass, so a /random inside picks again every
     * iteration. Example: ["/loop 2", "/say a", "/loop_end"] adds "/say a" twice and returns 2.
     */
    private static int processLoopCommand(String[] commands, int startIndex, List<String> commandsResult) {
        if (startIndex >= commands.length) return startIndex;

        String number = commands[startIndex].substring(6);
        logger.info("ChaosTricksClient loop cmd: target line number {}", number);

        // A bad number is logged and leaves count at 0, so the body is walked but nothing is
        // added.
        long count = 0;
        try {
            count = Long.parseLong(number.trim());
        } catch (NumberFormatException e) {
            logger.error("ChaosTricksClient loop cmd: bad number {}", number);
        }

        logger.info("ChaosTricksClient loop cmd: parsed number {}", count);

        int i = startIndex;
        // a loop that runs no times is still walked once, to skip its body
        for (int n = 0; n < Math.max(count, 1); n++) {
            logger.info("ChaosTricksClient: loop iteration {}", n);
            i = startIndex + 1;
            List<String> loopCommands = new ArrayList<>();

            while (i < commands.length) {
                if (commands[i].startsWith("/loop_end")) {
                    logger.info("ChaosTricksClient: loop end");
                    break;
                }
                // processCommandBlock returns the last line it used, so adding one steps past a
                // plain command or past a nested block's end marker.
                i = 1 + processCommandBlock(commands, i, loopCommands);
            }

            // A negative count behaves like 0: the single walk finds the end index and adds
            // nothing.
            if (n < count)
                commandsResult.addAll(loopCommands);
        }
        return i;
    }

    /**
     * Lines between "/random" and "/random_end" are collected as raw text, not parsed, and one is
     * picked uniformly; a picked "/wait" line is still turned into a delay by the second pass of
     * getCommands. Returns the end marker's index, or commands.length when it is missing. With an
     * empty body nextInt(0) throws IllegalArgumentException, which getCommands catches.
     */
    private static int processRandomCommand(String[] commands, int startIndex, List<String> commandsResult) {
        if (startIndex >= commands.length) return startIndex;
        int i = 1 + startIndex;
        List<String> randomCommands = new ArrayList<>();

        while (i < commands.length) {
            if (commands[i].startsWith("/random_end")) {
                logger.info("ChaosTricksClient: random end");
                break;
            }
            logger.info("ChaosTricksClient: random element");
            randomCommands.add(commands[i]);
            i++;
        }
        var rnd = new Random();
        var index = rnd.nextInt(randomCommands.size());
        commandsResult.add(randomCommands.get(index));
        return i;
    }

    /**
     * Consumes one unit at startIndex and returns the index of the last line used: startIndex for
     * a plain line, or the end marker for a block. A null array, a null line or an index past the
     * end returns startIndex and adds nothing. /wait lines pass through here as plain text.
     */
    private static int processCommandBlock(String[] commands, int startIndex, List<String> commandsResult) {
        String command;

        if (commands == null){
            logger.info("ChaosTricksClient: commands block error: null");
            return startIndex;
        }

        if (startIndex < commands.length) {
            command = commands[startIndex];
        } else{
            return startIndex;
        }

        if (command == null) {
            logger.info("ChaosTricksClient: command error: null");
            return startIndex;
        }

        logger.info("ChaosTricksClient: command block: {}", command);

        // /loop is tested before /random, and both match by prefix only.
        if (command.startsWith("/loop")) {
            logger.info("ChaosTricksClient: loop start");
            return processLoopCommand(commands, startIndex, commandsResult);
        } else if (command.startsWith("/random")) {
            logger.info("ChaosTricksClient: random start");
            return processRandomCommand(commands, startIndex, commandsResult);
        } else {
            commandsResult.add(command);
        }

        return startIndex;
    }

    /**
     * The caller always passes 0 as the time, so only /wait entries carry a delay. Example: "/say
     * hi %name%" with UserName "u1" becomes "/say hi u1".
     */
    private static CommandData processCommandParameters(String command, long time, EventDataFromApp event) {
        command = command.replace("%name%", event.UserName);
        return new CommandData(command, time);
    }

    private static List<CommandData> getCommands(EventDataFromApp event){
        logger.info("ChaosTricksClient: try to add event {}", event);

        List<String> commandsList = new ArrayList<>();

        String[] commands = CommandsManager.instance.getCommands(event.EventID);

        // parsing loop, random

        for (int i = 0; i < commands.length; i++) {
            try {
                // When a block throws, i stays at its first line and the loop's i++ resumes at the
                // next one, so later lines of the failed block are parsed again on their own.
                i = processCommandBlock(commands, i, commandsList);
            } catch (Exception e) {
                logger.error("ChaosTricksClient process block command error: ", e);
            }
        }

        //parsing wait and parameters (%name% etc)
        List<CommandData> processedCommands = new ArrayList<>();
        for (String command : commandsList) {
            try {

                // A wait entry keeps empty text and its delay; every other line gets %name% filled
                // in and a delay of 0. A line that throws is logged and left out while the rest
                // still go through.
                if (command.startsWith("/wait")) {
                    processedCommands.add(processWaitCommand(command));
                }
                else processedCommands.add(processCommandParameters(command, 0, event));

                logger.info("ChaosTricksClient: added {}", command);
            } catch (Exception e) {
                logger.error("ChaosTricksClient process command error: ", e);
            }
        }

        return processedCommands;
    }


    public void registerKeyMappingsEvent(){
        logger.info("ChaosTricksClient: init keyManager");

        // Outside debug mode nothing is registered and debugKey stays null.
        if (!SettingsManager.instance.isDebug())
            return;

        eventKeyTriggerDict.put(
                "config/ChaosTricks/events_key.txt",
                new class_304("Trigger event num5",
                              class_3675.class_307.field_1668, 325,
                              class_304.class_11900.field_62556));

        // Every path in eventKeyTriggerDict gets a false flag in keyManager, an empty file if none
        // exists yet, and its key binding registered.
        for (Map.Entry<String, class_304> entry : eventKeyTriggerDict.entrySet()) {
            var key = entry.getKey();
            var val = entry.getValue();

            keyManager.put(key, false);


            try {
                File file = new File(key);
                // Parent directories are created first so PrintWriter can create the empty file;
                // an existing file is left untouched. A failure, including FileNotFoundException,
                // is logged and the binding is still registered.
                file.getParentFile().mkdirs();

                if (!Files.exists(file.toPath())) {
                    new PrintWriter(key).close();
                }
            } catch (IOException e) {
                logger.info("ChaosTricksClient file create error: ", e);
            }

            KeyBindingHelper.registerKeyBinding(val);
        }

        debugKey = new class_304(
                "reload langs and commands",
                class_3675.class_307.field_1668,
                268,
                class_304.class_11900.field_62556
        );
        // The debug key's flag lives in keyManager under debugKeyName, beside the path-keyed
        // flags.
        keyManager.put(debugKeyName, false);
        KeyBindingHelper.registerKeyBinding(debugKey);
    }
    //endregion
}
