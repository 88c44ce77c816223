package com.cyletec;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in written from its Java callers (the inlined layout node blocks, under R8's name): the
 * layout node's constructor and setters, ComposeUiNode's companion values. constructor comes first,
 * then in block order setMeasurePolicy, setResolvedCompositionLocals, setCompositeKeyHash,
 * nodeHook and setModifier. The served Compose version has no node hook step in
 * its layout blocks, so nodeHook does nothing.
 */
public final class ComposeUiNodeValues {
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 setResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function1 nodeHook = node -> Unit.INSTANCE;

    private ComposeUiNodeValues() {
    }
}
