/*
 * Kotlin coroutine continuation for a suspending emit on ContinuationCollector. When resumed, it
 * stores the result and calls owner.emit again with itself.
 */
package com.cyletec;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation4 extends ContinuationImpl {
    public final ContinuationCollector owner;
    public ContinuationCollector stash;
    public Object result;
    public int stateBits;

    public OwnerContinuation4(ContinuationCollector ownerRef, Continuation completion) {
        super(completion);
        this.owner = ownerRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        int i = this.stateBits | Integer.MIN_VALUE;
        this.stateBits = i;
        // Whatever emit returns, a value or a suspension marker, is passed up unchanged to the
        // coroutine machinery.
        return this.owner.emit(null, this);
    }
}
