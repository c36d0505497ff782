// Stand-in for Minecraft's CachedBlockPosition (class_2694): only what this mod calls.
package net.minecraft;

public class class_2694 {
    private final class_4538 world;
    private final class_2338 pos;

    /**
     * Ignores forceLoad, which Minecraft uses to load unloaded chunks.
     */
    public class_2694(class_4538 world, class_2338 pos, boolean forceLoad) {
        this.world = world;
        this.pos = pos;
    }

    public class_4538 method_11679() {
        return world;
    }

    public class_2338 method_11683() {
        return pos;
    }
}
