// Stand-in for Minecraft's ReadView (class_11368): only what this mod calls.
package net.minecraft;

public interface class_11368 {
    byte method_71421(String key, byte fallback);

    short method_71432(String key, short fallback);

    boolean method_71433(String key, boolean fallback);
}
