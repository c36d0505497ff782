// Stand-in for Minecraft's ClientWorld (class_638): only what this mod calls.
package net.minecraft;

import java.util.ArrayList;

public class class_638 extends class_1937 {
    public class_638(class_3218 serverWorld) {
        super(serverWorld.blocks, true);
    }

    public void method_53875(class_1297 entity) {
        entities.add(entity);
    }

    public void method_18116() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            // Riders too; Minecraft ticks them via vehicles.
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }
}
