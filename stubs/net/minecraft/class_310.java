// Stand-in for Minecraft's MinecraftClient (class_310): only what this mod calls.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public class_1132 field_1766;
    public boolean field_1759;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public boolean method_1542() {
        return field_1759 && field_1766 != null;
    }

    public class_1132 method_1576() {
        return field_1766;
    }

    public class_634 method_1562() {
        return field_1724 == null ? null : field_1724.field_3944;
    }
}
