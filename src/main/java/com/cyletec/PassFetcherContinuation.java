/*
 * Carries the suspended state of PassFetcher.fetch. When it is resumed, invokeSuspend stores the
 * resume value, sets the sign bit of label, calls fetch again with this object as its
 * continuation, and returns whatever fetch returns.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PassFetcherContinuation extends ContinuationImpl {

    public Object result;
    public Object suspendResult;
    public int label;
    public final PassFetcher owner;

    public PassFetcherContinuation(PassFetcher receiver, Continuation completion) {
        super(completion);
        owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.suspendResult = value;
        this.label |= Integer.MIN_VALUE;
        Object res = PassFetcher.fetch(this.owner, null, this);
        return res;
    }
}
