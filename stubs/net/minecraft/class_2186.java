// Stand-in for Minecraft's EntityArgumentType (class_2186): only what this mod calls.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class class_2186 implements ArgumentType<String> {
    private static final SimpleCommandExceptionType PLAYER_NOT_FOUND = new SimpleCommandExceptionType(class_2561.method_43470("No player was found"));
    private static final DynamicCommandExceptionType UNKNOWN_SELECTOR = new DynamicCommandExceptionType(
            selector -> class_2561.method_43470("Unknown selector type '" + selector + "'"));
    private static final Random RANDOM = new Random();

    public static class_2186 method_9308() {
        return new class_2186();
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            String selector = "@" + reader.readUnquotedString();
            // Only four selectors and no bracketed options; the game also has @e and @n.
            if (!List.of("@s", "@p", "@a", "@r").contains(selector)) {
                reader.setCursor(start);
                throw UNKNOWN_SELECTOR.createWithContext(reader, selector);
            }
            return selector;
        }
        String name = reader.readUnquotedString();
        if (name.isEmpty()) {
            throw PLAYER_NOT_FOUND.createWithContext(reader);
        }
        return name;
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        List<class_3222> players = source.method_9211().method_3760().method_14571();
        List<class_3222> found = new ArrayList<>();
        switch (selector) {
            case "@s" -> {
                if (source.method_9228() instanceof class_3222 player) {
                    found.add(player);
                }
            }
            case "@a" -> found.addAll(players);
            case "@p" -> players.stream()
                    .min(Comparator.comparingDouble(player -> player.method_73189().method_1022(source.method_9222())))
                    .ifPresent(found::add);
            case "@r" -> {
                if (!players.isEmpty()) {
                    found.add(players.get(RANDOM.nextInt(players.size())));
                }
            }
            default -> {
                class_3222 player = source.method_9211().method_3760().method_14566(selector);
                if (player != null) {
                    found.add(player);
                }
            }
        }
        if (found.isEmpty()) {
            throw PLAYER_NOT_FOUND.create();
        }
        return found;
    }
}
