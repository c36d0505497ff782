// Stand-in for Minecraft's Vec3ArgumentType (class_2277): only what this mod calls.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2277 implements ArgumentType<class_2277.Pos> {
    private static final SimpleCommandExceptionType INCOMPLETE = new SimpleCommandExceptionType(
            class_2561.method_43470("Incomplete (expected 3 coordinates)"));
    private static final SimpleCommandExceptionType EXPECTED_DOUBLE = new SimpleCommandExceptionType(class_2561.method_43470("Expected double"));

    public static class_2277 method_9737() {
        return new class_2277();
    }

    public static class_243 method_9736(CommandContext<class_2168> context, String name) {
        Pos pos = context.getArgument(name, Pos.class);
        class_243 origin = context.getSource().method_9222();
        return new class_243(pos.x.apply(origin.field_1352), pos.y.apply(origin.field_1351), pos.z.apply(origin.field_1350));
    }

    @Override
    public Pos parse(StringReader reader) throws CommandSyntaxException {
        Coord x = readCoord(reader, true);
        skipSpace(reader);
        Coord y = readCoord(reader, false);
        skipSpace(reader);
        return new Pos(x, y, readCoord(reader, true));
    }

    private static void skipSpace(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != ' ') {
            throw INCOMPLETE.createWithContext(reader);
        }
        reader.skip();
    }

    private static Coord readCoord(StringReader reader, boolean centred) throws CommandSyntaxException {
        if (!reader.canRead()) {
            throw INCOMPLETE.createWithContext(reader);
        }
        boolean relative = reader.peek() == '~';
        if (relative) {
            reader.skip();
        }
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        String number = reader.getString().substring(start, reader.getCursor());
        if (relative && number.isEmpty()) {
            return new Coord(true, 0);
        }
        try {
            double value = Double.parseDouble(number);
            return new Coord(relative, !relative && centred && !number.contains(".") ? value + 0.5 : value);
        } catch (NumberFormatException e) {
            reader.setCursor(start);
            throw EXPECTED_DOUBLE.createWithContext(reader);
        }
    }

    public record Coord(boolean relative, double value) {
        double apply(double origin) {
            return relative ? origin + value : value;
        }
    }

    public record Pos(Coord x, Coord y, Coord z) {
    }
}
