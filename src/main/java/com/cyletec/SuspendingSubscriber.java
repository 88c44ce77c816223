/*
 * Saves the state of a suspended xrf.h call; on resume it stores the result, sets the sign bit of
 * label and calls xrf.h(0L, null, this) again.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingSubscriber extends ContinuationImpl {
    public int label;
    public Object result;
    public AnimationStateHolder source;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return xrf.h(0L, null, this);
    }

    public SuspendingSubscriber(Continuation completion) {
        super(completion);
    }
}
