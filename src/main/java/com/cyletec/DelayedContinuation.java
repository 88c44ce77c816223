/*
 * Continuation frame for AnimationDispatcher.await. On resume it records the result, sets the sign
 * bit of state, and calls await on the owner again with 0L and itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedContinuation extends ContinuationImpl {
    public final AnimationDispatcher owner;
    public SessionRef session;
    public Object result;
    public int state;

    public DelayedContinuation(AnimationDispatcher animationDispatcher, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.owner = animationDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the frame as resumed, and ORing keeps the other bits of state
        // unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.await(0L, this);
    }
}
