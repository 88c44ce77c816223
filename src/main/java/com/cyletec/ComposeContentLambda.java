/*
 * Composable body that Compose invokes with a composer and change flags. When it must run, it
 * reads a text style from a composition local and wraps the padding and content in a remembered
 * lambda. It then passes the background color, that style and the lambda to puf.a; otherwise it
 * skips its group.
 */
package com.cyletec;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeContentLambda implements Function2 {
    public final long backgroundColor;
    public final androidx.compose.foundation.layout.PaddingValues contentPadding;
    public final Function2 content;

    public ComposeContentLambda(long backgroundColor, androidx.compose.foundation.layout.PaddingValues contentPadding, Function2 content) {
        this.backgroundColor = backgroundColor;
        this.contentPadding = contentPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeK = (Composer) composer;
        int changedFlags = ((Number) changed).intValue();
        // Only a value of 2 in the low two bits lets the call be skipped; e.g. flags 6 (binary
        // 110) give 2, while flags 7 give 3 and also set forceFlag to 1.
        boolean shouldCompose = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        Composer composeA = (Composer) composeK;
        if (composeA.shouldExecute(shouldCompose, forceFlag)) {
            ok9 textStyle = ((TextStyle4) composeA.consume(bba.a)).textStyle;
            // rememberComposableLambda keeps one lambda instance under this key across
            // recompositions and updates its block, so the padding and content of this call are
            // the ones used.
            Function2 composableLambdaForK = ComposableLambdaKt.rememberComposableLambda(417635459, true, new ComposeLambda(this.contentPadding, this.content, 0), composeA, 54);
            puf.a(this.backgroundColor, textStyle, composableLambdaForK, composeA, 384);
        } else {
            // When execution is not needed, skipToGroupEnd keeps what this group emitted last
            // time.
            composeA.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
