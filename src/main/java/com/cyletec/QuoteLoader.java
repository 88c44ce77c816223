/*
 * Continuation for the suspending AnimationRunner.run. The public fields keep its locals and state
 * across suspensions, and invokeSuspend re-enters run with this object.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuoteLoader extends ContinuationImpl {
    public AnimationStateHolder request, cursor;
    public mz7 response;
    public AnimationRunner repository;
    public AnimationDispatcher session;

    public int state;

    public QuoteLoader(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells run() that it is being resumed.
        this.state |= Integer.MIN_VALUE;
        // The explicit arguments are null and 0L; run receives this object as its continuation.
        return AnimationRunner.run(null, null, null, null, null, 0L, this);
    }

    public Object result;
}
