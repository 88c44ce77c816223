/*
 * Continuation for ApiClient.sendFeedback. When resumed, it saves the result, sets the sign bit of
 * label, and calls sendFeedback again with null arguments and itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    public FlowContinuation(ApiClient owner, Continuation continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.sendFeedback(null, null, this);
    }
}
