// Stand-in for Minecraft's LivingEntityRenderer (class_922): only what this mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>>
        extends class_897<T, S> implements class_3883<S, M> {
    protected final List<class_3887<S, M>> field_4738 = new ArrayList<>();

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
    }

    protected final boolean method_4046(class_3887<S, M> feature) {
        return field_4738.add(feature);
    }

    public abstract class_2960 method_3885(S state);

    protected void method_4042(S state, class_4587 matrices) {
    }

    protected float method_23185(S state) {
        return 0.0F;
    }

    /**
     * Draws nothing, only running the hooks; Minecraft renders the model and its features.
     */
    public float render(T entity, float tickDelta, class_4587 matrices) {
        S state = method_55269();
        method_62355(entity, state, tickDelta);
        method_4042(state, matrices);
        return method_23185(state);
    }
}
