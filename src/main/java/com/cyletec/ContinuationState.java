/*
 * Holds the result and label of a suspended call; invokeSuspend stores the result, sets the top
 * bit of label and re-enters resumeSafely with this continuation.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ViewUtils2Library.resumeSafely(null, null, this);
    }
}
