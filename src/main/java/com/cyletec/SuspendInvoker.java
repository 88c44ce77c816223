/*
 * Continuation state for the owner's suspending activateSwissPassMobile: on resume it keeps the
 * result, marks the label and calls that method again with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvoker extends ContinuationImpl {
    public final ErrorConsumer2 owner;

    public Object result;

    public int label;

    public SuspendInvoker(ErrorConsumer2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells activateSwissPassMobile that this is a resumption with this object,
        // not a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.activateSwissPassMobile(this);
    }
}
