// Stand-in for Minecraft's CommandManager (class_2170): only what this mod calls.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2170 {
    private static final SimpleCommandExceptionType EFFECT_FAILED = new SimpleCommandExceptionType(
            class_2561.method_43470("Unable to apply this effect (target is either immune to effects, or has something stronger)"));
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170(class_5364 environment, class_7157 registryAccess) {
        // Only effect give is built here, with no effect clear, no infinite duration and no
        // hideParticles argument, all of which the game's effect command accepts.
        dispatcher.register(method_9247("effect").requires(source -> source.method_9259(2))
                .then(method_9247("give").then(method_9244("targets", class_2186.method_9308())
                        .then(method_9244("effect", class_7733.method_45603(registryAccess, class_7924.field_41208))
                                .executes(context -> giveEffect(context, null, 0))
                                .then(method_9244("seconds", IntegerArgumentType.integer(1, 1000000))
                                        .executes(context -> giveEffect(context, IntegerArgumentType.getInteger(context, "seconds"), 0))
                                        .then(method_9244("amplifier", IntegerArgumentType.integer(0, 255))
                                                .executes(context -> giveEffect(context, IntegerArgumentType.getInteger(context, "seconds"),
                                                        IntegerArgumentType.getInteger(context, "amplifier")))))))));
        // Each rule node here requires a value; the game's command also accepts the rule name
        // alone and reports the rule's current value.
        LiteralArgumentBuilder<class_2168> gamerule = method_9247("gamerule").requires(source -> source.method_9259(2));
        for (class_1928.class_4313<class_1928.class_4310> key : class_1928.BOOLEAN_RULES) {
            gamerule.then(method_9247(key.method_20771()).then(method_9244("value", BoolArgumentType.bool()).executes(context -> {
                boolean value = BoolArgumentType.getBool(context, "value");
                class_2168 source = context.getSource();
                source.method_9225().method_64395().method_20746(key).method_20758(value, source.method_9211());
                source.method_9226(() -> class_2561.method_43470("Gamerule " + key.method_20771() + " is now set to: " + value), true);
                return 1;
            })));
        }
        dispatcher.register(gamerule);
    }

    private static int giveEffect(CommandContext<class_2168> context, Integer seconds, int amplifier) throws CommandSyntaxException {
        class_6880.class_6883<class_1291> effect = class_7733.method_45602(context, "effect", class_7924.field_41208);
        boolean instant = effect.comp_349().method_5561();
        int duration = seconds == null ? (instant ? 1 : 600) : (instant ? seconds : seconds * 20);
        int count = 0;
        for (class_3222 player : class_2186.method_9312(context, "targets")) {
            if (player.method_6092(new class_1293(effect, duration, amplifier))) {
                count++;
            }
        }
        if (count == 0) {
            throw EFFECT_FAILED.create();
        }
        int applied = count;
        context.getSource().method_9226(() -> class_2561.method_43470("Applied effect "
                + class_7923.field_41174.method_10221(effect.comp_349()) + " to " + applied + " targets"), true);
        return count;
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public void method_44252(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        } catch (Exception e) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
        }
    }

    public enum class_5364 {
        INTEGRATED
    }
}
