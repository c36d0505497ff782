// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses a line and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    /**
     * Brigadier's execute goes through a separate parse into ParseResults and handles redirects,
     * forks and result consumers; this stub parses and runs in one pass, with none of them.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = parse(root, new StringReader(input), source, arguments);
        return command.run(new CommandContext<>(source, arguments));
    }

    private Command<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.getCommand() != null) {
                return node.getCommand();
            }
            throw reader.error(node == root ? "Unknown command" : "Incomplete command", reader.getCursor());
        }
        if (node != root) {
            reader.skip();
        }
        int start = reader.getCursor();
        List<CommandNode<S>> candidates = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            if (!(child instanceof LiteralCommandNode)) {
                candidates.add(child);
            } else if (child.parse(reader, arguments)) {
                candidates = List.of(child);
                break;
            }
        }
        CommandSyntaxException failure = null;
        for (CommandNode<S> child : candidates) {
            reader.setCursor(start);
            Map<String, Object> childArguments = new HashMap<>(arguments);
            try {
                child.parse(reader, childArguments);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw reader.error("Expected whitespace to end one argument, but found trailing data", reader.getCursor());
                }
                Command<S> command = parse(child, reader, source, childArguments);
                arguments.putAll(childArguments);
                return command;
            } catch (CommandSyntaxException e) {
                if (failure == null || e.getCursor() > failure.getCursor()) {
                    failure = e;
                }
            }
        }
        if (failure != null) {
            throw failure;
        }
        // Brigadier's own text here is plain "Unknown command"; this stub appends the first unread
        // word in quotes.
        String text = node == root ? "Unknown command '" + reader.getRemaining().split(" ", 2)[0] + "'" : "Incorrect argument for command";
        throw reader.error(text, start);
    }
}
