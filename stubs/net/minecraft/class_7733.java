// Stand-in for Minecraft's RegistryEntryReferenceArgumentType (class_7733): only what this mod calls.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class class_7733<T> implements ArgumentType<class_6880.class_6883<T>> {
    private static final DynamicCommandExceptionType NOT_FOUND = new DynamicCommandExceptionType(
            id -> class_2561.method_43470("Can't find element '" + id + "'"));
    private final class_5321<? extends class_2378<T>> registryRef;

    public class_7733(class_7157 registryAccess, class_5321<? extends class_2378<T>> registryRef) {
        this.registryRef = registryRef;
    }

    public static <T> class_7733<T> method_45603(class_7157 registryAccess, class_5321<? extends class_2378<T>> registryRef) {
        return new class_7733<>(registryAccess, registryRef);
    }

    @SuppressWarnings("unchecked")
    public static <T> class_6880.class_6883<T> method_45602(CommandContext<class_2168> context, String name,
                                                            class_5321<? extends class_2378<T>> registryRef)
            throws CommandSyntaxException {
        // Ignores registryRef; Minecraft checks the entry's registry and throws on mismatch.
        return context.getArgument(name, class_6880.class_6883.class);
    }

    public static class_6880.class_6883<class_1299<?>> method_45610(CommandContext<class_2168> context, String name)
            throws CommandSyntaxException {
        return method_45602(context, name, class_7924.field_41266);
    }

    @SuppressWarnings("unchecked")
    private class_2378<T> registry() {
        // Picks a static registry by key, ignoring the access object Minecraft looks it up
        // through.
        Object registry = class_7924.field_41266.equals(registryRef) ? class_7923.field_41177 : class_7923.field_41174;
        return (class_2378<T>) registry;
    }

    @Override
    public class_6880.class_6883<T> parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        String id = reader.getString().substring(start, reader.getCursor());
        // Malformed ids get the not-found error; Minecraft reports them as invalid.
        class_2960 identifier = class_2960.method_12829(id);
        var entry = identifier == null ? java.util.Optional.<class_6880.class_6883<T>>empty() : registry().method_10223(identifier);
        if (entry.isEmpty()) {
            reader.setCursor(start);
            throw NOT_FOUND.createWithContext(reader, id);
        }
        return entry.get();
    }
}
