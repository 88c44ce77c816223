/*
 * Holds the suspended state of AsyncLoader.load. On resumption it stores the result, sets the sign
 * bit of suspendFlags, and calls load on the owning loader again, passing itself, so the loader
 * can continue from the stored state.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public AsyncLoader state;
    public final AsyncLoader owner;
    public int suspendFlags;
    public Object result;

    public SuspendingContinuation2(AsyncLoader loader, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
