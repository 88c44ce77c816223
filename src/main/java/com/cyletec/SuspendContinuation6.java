/*
 * Stores the state of a suspended PassFetcher.fetch call between resumptions: the spilled locals
 * L$0 and L$1, the resume result and label.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {
    public PassFetcher L$0;
    public ValueSlot L$1;
    public Object result;
    public int label;
    public final PassFetcher this$0;

    public SuspendContinuation6(PassFetcher passFetcher, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.this$0 = passFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetch that it is being resumed through this continuation, not
        // called afresh.
        this.label |= Integer.MIN_VALUE;
        return PassFetcher.fetch(this.this$0, this);
    }
}
