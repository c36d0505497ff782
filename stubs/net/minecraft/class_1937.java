// Stand-in for Minecraft's World (class_1937): only what this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_4538 {
    final Map<class_2338, class_2680> blocks;
    final List<class_1297> entities = new ArrayList<>();
    private final boolean isClient;

    protected class_1937(Map<class_2338, class_2680> blocks, boolean isClient) {
        this.blocks = blocks;
        this.isClient = isClient;
    }

    public boolean method_8608() {
        return isClient;
    }

    public MinecraftServer method_8503() {
        return null;
    }

    /**
     * Positions never set read as stone below y 64 and as air from y 64 up, instead of coming from
     * loaded chunks.
     */
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        return (pos.method_10264() < 64 ? class_2246.field_10340 : class_2246.field_10124).method_9564();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        blocks.put(pos.method_10062(), state);
        System.out.println("[world] block " + pos + ": " + old + " -> " + state);
        return true;
    }

    /**
     * Any block holding a fluid is refused here, where the game leaves that fluid's block behind,
     * and drop only changes the printed line.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215() || !state.method_26227().method_15769()) {
            return false;
        }
        blocks.put(pos.method_10062(), class_2246.field_10124.method_9564());
        System.out.println("[world] block " + pos + " broken: " + state + (drop ? " (dropped)" : ""));
        return true;
    }

    /**
     * This is always null here because no block entities exist, and neighbour updates below do
     * nothing.
     */
    public class_2586 method_8321(class_2338 pos) {
        return null;
    }

    public void method_8408(class_2338 pos, class_2248 block) {
    }

    /**
     * Only a per-block flag is tested here, not the collision shapes the game checks.
     */
    public boolean method_52569(class_1297 entity, class_238 box) {
        for (int x = class_3532.method_15357(box.field_1323); x < class_3532.method_15384(box.field_1320); x++) {
            for (int y = class_3532.method_15357(box.field_1322); y < class_3532.method_15384(box.field_1325); y++) {
                for (int z = class_3532.method_15357(box.field_1321); z < class_3532.method_15384(box.field_1324); z++) {
                    if (method_8320(new class_2338(x, y, z)).method_51366()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> result = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481() && box.method_1006(entity.method_73189())
                    && predicate.test(type.cast(entity))) {
                result.add(type.cast(entity));
            }
        }
        return result;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id && !entity.method_31481()) {
                return entity;
            }
        }
        return null;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        String at = " at " + entity.method_23317() + " " + entity.method_23318() + " " + entity.method_23321();
        System.out.println(entity instanceof class_1538 ? "[world] lightning" + at : "[world] spawned " + entity + at);
        return true;
    }

    /**
     * This only prints: nothing is damaged or removed, and breaks just reports whether blocks
     * would go, with field_40890 following mobGriefing and field_40888 keeping them.
     */
    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 type) {
        boolean breaks = type == class_7867.field_40890
                ? this instanceof class_3218 world && world.method_64395().method_8355(class_1928.field_19388)
                : type != class_7867.field_40888;
        System.out.println("[world] explosion at " + x + " " + y + " " + z + " power " + power
                + (breaks ? " breaks blocks" : " keeps blocks"));
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("[sound] " + sound + " at " + x + " " + y + " " + z);
    }

    public enum class_7867 {
        field_40888,
        BLOCK,
        field_40890,
        field_40891
    }
}
