// Stand-in for Brigadier's CommandSyntaxException: a bad command, with where it went wrong.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(Message message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(Message message, String input, int cursor) {
        super(message.getString(), null, false, false);
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        // Brigadier also adds context at cursor 0, showing at most ten preceding characters.
        if (input == null || cursor <= 0) {
            return super.getMessage();
        }
        return super.getMessage() + " at position " + cursor + ": " + input.substring(0, cursor) + "<--[HERE]";
    }

    public int getCursor() {
        return cursor;
    }
}
