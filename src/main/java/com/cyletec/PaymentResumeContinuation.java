/*
 * Continuation for the purchase view model: on resume it stores the result, sets the sign bit of
 * resumeLabel and calls the static finalizePurchase again with the same processor, a null middle
 * argument and itself.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.LoggedInPurchaseProcessViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentResumeContinuation extends ContinuationImpl {
    public Object resultValue;
    public int resumeLabel;

    public final LoggedInPurchaseProcessViewModel processor;

    public PaymentResumeContinuation(LoggedInPurchaseProcessViewModel processor, Continuation continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.resumeLabel |= Integer.MIN_VALUE;
        return LoggedInPurchaseProcessViewModel.finalizePurchase(this.processor, (Object)null, this);
    }
}
