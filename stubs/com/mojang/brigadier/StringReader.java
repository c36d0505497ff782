// Stand-in for Brigadier's StringReader: a cursor over the command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Function;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    public char read() {
        return string.charAt(cursor++);
    }

    public String getRemaining() {
        return string.substring(cursor);
    }

    public int readInt() throws CommandSyntaxException {
        return readNumber("integer", Integer::valueOf);
    }

    public float readFloat() throws CommandSyntaxException {
        return readNumber("float", Float::valueOf);
    }

    private <T> T readNumber(String kind, Function<String, T> parser) throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && (Character.isDigit(peek()) || peek() == '-' || peek() == '.')) {
            skip();
        }
        String number = string.substring(start, cursor);
        try {
            return parser.apply(number);
        } catch (NumberFormatException e) {
            throw error(number.isEmpty() ? "Expected " + kind : "Invalid " + kind + " '" + number + "'", start);
        }
    }

    public String readUnquotedString() {
        int start = cursor;
        // Character.isLetterOrDigit also accepts non-ASCII letters and digits, which Brigadier's
        // unquoted strings reject; Brigadier allows only 0-9, A-Z, a-z and _-.+ there.
        while (canRead() && (Character.isLetterOrDigit(peek()) || "_-.+".indexOf(peek()) >= 0)) {
            skip();
        }
        return string.substring(start, cursor);
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String value = readUnquotedString();
        if (!value.equals("true") && !value.equals("false")) {
            throw error("Invalid bool, expected true or false but found '" + value + "'", start);
        }
        return value.equals("true");
    }

    /**
     * Brigadier's StringReader has no error method; this one also moves the cursor back to at.
     */
    public CommandSyntaxException error(String text, int at) {
        cursor = at;
        return new CommandSyntaxException(() -> text, string, at);
    }
}
