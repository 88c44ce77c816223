/*
 * Keeps the suspended state of InternationalCheckoutViewModel.fetchDuplicateTickets between
 * suspension points, with fields for the backend error, a state holder and a pending value. On
 * resume it stores the incoming result, sets the sign bit of label and calls fetchDuplicateTickets
 * again, passing itself as the continuation.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.DoublePurchaseBackendErrorDto;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DoublePurchaseContinuation extends ContinuationImpl {
    public DoublePurchaseBackendErrorDto backendError;
    public BackendErrorWrapper stateHolder;
    public Object pendingValue;
    public Object result;
    public int label;
    public final InternationalCheckoutViewModel owner;

    public DoublePurchaseContinuation(InternationalCheckoutViewModel internationalCheckoutViewModel, Continuation continuation) {
        super(continuation);
        this.owner = internationalCheckoutViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is the Kotlin coroutine signal that this continuation is being resumed, so
        // the function reuses this object instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchDuplicateTickets(null, null, this);
    }
}
