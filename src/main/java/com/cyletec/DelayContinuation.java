/*
 * Holds the suspension state of ActiveResources.await: label and result persist between
 * suspensions, and resuming re-enters await with this object.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ActiveResources this$0;

    public DelayContinuation(ActiveResources activeResources, Continuation continuation) {
        super(continuation);
        this.this$0 = activeResources;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so await can tell it apart from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.await(0L, 0L, this);
    }
}
