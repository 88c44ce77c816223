/*
 * Holds the suspended state of a call to PlayBackSession.first. On resumption it stores the
 * incoming result, sets the sign bit of suspendFlags, and calls PlayBackSession.first again,
 * passing itself as the continuation.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CoroutineStep extends ContinuationImpl {
    public int suspendFlags;
    public IntHolder2 session;
    public Object result;
    public SuspendThrower target;

    public CoroutineStep(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return PlayBackSession.first(null, this);
    }
}
