/*
 * Suspension state for CoroutineUtils.collectSafely; failure is never set in this class.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThrowableContinuation extends ContinuationImpl {
    public Throwable failure;
    public Object result;
    public int label;

    public ThrowableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters collectSafely with null arguments and this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.collectSafely(null, null, null, this);
    }
}
