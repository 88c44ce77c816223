package com.cyletec;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeContentLambda implements Function2 {
    public final long backgroundColor;
    public final tw6 contentPadding;
    public final ComposableContent content;

    public ComposeContentLambda(long backgroundColor, tw6 contentPadding, ComposableContent content) {
        this.backgroundColor = backgroundColor;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Observer4 composeK = (Observer4) composer;
        int changedFlags = ((Number) changed).intValue();
        // Compose is skipped only when the low two bits are exactly 2. For example, changed=2
        // leads to R(), while changed=3 or changed=0 composes.
        boolean shouldCompose = (changedFlags & 3) != 2;
        // The low bit is passed on to O together with the skip decision.
        int forceFlag = changedFlags & 1;
        e81 composeA = (e81) composeK;
        if (composeA.O(forceFlag, shouldCompose)) {
            ok9 textStyle = ((TextStyle4) composeA.j(bba.a)).textStyle;
            // The fixed key keeps the content lambda's identity stable across recompositions.
            ComposableContent composableLambdaForK = vuf.e(417635459, new ComposeLambda(this.contentPadding, this.content, 0), composeA);
            puf.a(this.backgroundColor, textStyle, composableLambdaForK, composeA, 384);
        } else {
            composeA.R();
        }
        return Unit.INSTANCE;
    }
}
