// Stand-in for Minecraft's MutableText (class_5250): only what this mod calls.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String text;

    class_5250(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }

    @Override
    public String toString() {
        // Plain text, unlike Minecraft's structured form.
        return text;
    }
}
