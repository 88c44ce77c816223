/*
 * Resumption state for PaymentRequest.process: invokeSuspend saves the value it is resumed with in
 * result, sets the sign bit of labelBits, and re-enters process with false and this continuation.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentRequestContinuation extends ContinuationImpl {
    public boolean flag;
    public PaymentLock state;
    public Object result;
    public int labelBits;
    public final PaymentRequest this$0;

    public PaymentRequestContinuation(PaymentRequest paymentRequest, Continuation continuation) {
        super(continuation);
        this.this$0 = paymentRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.this$0.process(false, this);
    }
}
