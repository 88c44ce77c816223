/*
 * Keeps the result and step label of one suspended confirmPaymentMethod call, and resumes that
 * call by invoking the method again with this continuation.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of the suspending {@link AerialMapViewModel#confirmPaymentMethod} call.
 */
public final class SuspendContinuation25 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AerialMapViewModel owner;

    public SuspendContinuation25(AerialMapViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label and leaves the lower bits unchanged.
        this.label |= 0x80000000;
        return owner.confirmPaymentMethod(null, null, this);
    }
}
