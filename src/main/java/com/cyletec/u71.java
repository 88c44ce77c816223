package com.cyletec;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in written from its Java callers (the inlined layout node blocks, under R8's name): the
 * layout node's constructor and setters, ComposeUiNode's companion values. b is the constructor,
 * then in block order e the measure policy, d the composition locals, f the composite key hash,
 * g the node hook and c the modifier setter. The served Compose version has no node hook step in
 * its layout blocks, so g does nothing.
 */
public final class u71 {
    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 c = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 d = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 e = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 f = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function1 g = node -> Unit.INSTANCE;

    private u71() {
    }
}
