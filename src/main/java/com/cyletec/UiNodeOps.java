package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in written from its Java callers: the layout node's constructor and setters, the values
 * of UiNodeSetters under the names these callers read.
 */
public final class UiNodeOps {
    public static final Function0 constructor = UiNodeSetters.constructor;
    public static final Function0 CONSTRUCTOR = UiNodeSetters.constructor;
    public static final Function2 setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
    public static final Function2 SET_POLICY = UiNodeSetters.setMeasurePolicy;
    public static final Function2 SET_MEASURE_POLICY = UiNodeSetters.setMeasurePolicy;
    public static final Function2 setLocalMap = UiNodeSetters.setLocalMap;
    public static final Function2 SET_LOCALS = UiNodeSetters.setLocalMap;
    public static final Function2 setCompositeKeyHash = UiNodeSetters.setKeyHash;
    public static final Function2 SET_KEY_HASH = UiNodeSetters.setKeyHash;
    public static final Function2 SET_COMPOSITE_KEY_HASH = UiNodeSetters.setKeyHash;
    public static final Function1 applyHook = UiNodeSetters.assertion;
    public static final Function1 DEACTIVATION_CHECK = UiNodeSetters.assertion;
    public static final Function2 setModifier = UiNodeSetters.setModifier;
    public static final Function2 SET_MODIFIER = UiNodeSetters.setModifier;

    private UiNodeOps() {
    }
}
