// Stand-in for Minecraft's BlockStateArgumentType (class_2257): only what this mod calls.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class class_2257 implements ArgumentType<class_2247> {
    private static final DynamicCommandExceptionType UNKNOWN_BLOCK = new DynamicCommandExceptionType(
            id -> class_2561.method_43470("Unknown block type '" + id + "'"));

    public class_2257(class_7157 registryAccess) {
    }

    public static class_2257 method_9653(class_7157 registryAccess) {
        return new class_2257(registryAccess);
    }

    public static class_2247 method_9655(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2247.class);
    }

    @Override
    public class_2247 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Reads a bare block id up to the next space, and the default state is always used;
        // Minecraft's parser also reads [properties] and {nbt}.
        while (reader.canRead() && reader.peek() != ' ') {
            reader.skip();
        }
        String id = reader.getString().substring(start, reader.getCursor());
        class_2960 identifier = class_2960.method_12829(id);
        if (identifier == null) {
            reader.setCursor(start);
            throw UNKNOWN_BLOCK.createWithContext(reader, id);
        }
        var entry = class_7923.field_41175.method_10223(identifier);
        if (entry.isEmpty()) {
            reader.setCursor(start);
            throw UNKNOWN_BLOCK.createWithContext(reader, id);
        }
        return new class_2247(entry.get().comp_349().method_9564());
    }
}
