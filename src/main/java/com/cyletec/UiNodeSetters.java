package com.cyletec;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in written from its Java callers (the inlined layout node blocks): the layout node's
 * constructor and setters (ComposeUiNode's companion values), under the names the callers read.
 * In the blocks they come in a fixed order: constructor, measure policy, composition locals,
 * composite key hash, node hook, modifier. The node hook has no counterpart in the served Compose
 * version, whose layout blocks have no such step, so it does nothing.
 */
public final class UiNodeSetters {
    public static final Function0 constructor = ComposeUiNodeValues.constructor;
    public static final Function2 setMeasurePolicy = ComposeUiNodeValues.setMeasurePolicy;
    public static final Function2 setLocalMap = ComposeUiNodeValues.setResolvedCompositionLocals;
    public static final Function2 setKeyHash = ComposeUiNodeValues.setCompositeKeyHash;
    public static final Function2 setModifier = ComposeUiNodeValues.setModifier;
    public static final Function1 assertion = ComposeUiNodeValues.nodeHook;

    public static final Function0 CONSTRUCTOR = constructor;
    public static final Function0 EMIT_NODE = constructor;
    public static final Function2 SET_MEASURE_POLICY = setMeasurePolicy;
    public static final Function2 SET_BOX_MEASURE = setMeasurePolicy;
    public static final Function2 setLocals = setLocalMap;
    public static final Function2 SET_RESOLVED_DENSITY = setLocalMap;
    public static final Function2 SET_HASH = setKeyHash;
    public static final Function2 SET_COMPOSITE_KEY_HASH = setKeyHash;
    public static final Function2 SET_MODIFIER = setModifier;
    public static final Function1 initNode = assertion;
    public static final Function1 INIT_NODE = assertion;
    public static final Function1 APPLY = assertion;

    private UiNodeSetters() {
    }
}
