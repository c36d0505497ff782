// Stand-in for Minecraft's ItemTags (class_3489): only what this mod calls.
package net.minecraft;

import java.util.Set;

public final class class_3489 {
    public static final class_6862<class_1792> field_41662 = new class_6862<>(Set.of(class_1802.FLINT_AND_STEEL, class_1802.field_8814));
}
