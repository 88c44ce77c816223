/*
 * Continuation object for a suspending refreshToken call. On resume, invokeSuspend stores the
 * delivered result, sets the sign bit of labelState, and then calls repository.refreshToken(false,
 * this) again, passing itself back in.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation8 extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final SwisspassAuth repository;
    public boolean started;

    public SuspendContinuation8(final SwisspassAuth repository, final Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return repository.refreshToken(false, this);
    }
}
