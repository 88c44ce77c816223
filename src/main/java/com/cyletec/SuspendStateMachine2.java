/*
 * Holds the resumable state of a suspended fetchPass call. On resumption it stores the result,
 * sets the label's top bit and calls fetchPass again with itself as the continuation.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine2 extends ContinuationImpl {
    public final PassFetcher owner;
    public Object result;
    public int label;
    public StateHolder stateHolder;

    public SuspendStateMachine2(PassFetcher passFetcher, Continuation continuation2) {
        this.owner = passFetcher;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPass(this);
    }
}
