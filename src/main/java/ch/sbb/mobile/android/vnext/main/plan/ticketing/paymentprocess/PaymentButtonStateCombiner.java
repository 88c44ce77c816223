/*
 * Maps a purchase state, the selected payment method and a busy flag to a ButtonState. The result
 * is LOADING while no method is selected, work is in progress or biometric authentication is
 * running, and ENABLED otherwise. invoke stores the three arguments in the fields of a fresh
 * instance and runs invokeSuspend, which returns the state at once without suspending.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

// Combines purchase state, selected payment method and busy flag into the payment button state.
public final class PaymentButtonStateCombiner extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * invoke writes these fields just before invokeSuspend reads them, and each call has its own
     * instance.
     */
    public Object state;
    public SelectedPaymentMethod selectedMethod;
    public boolean busy;

    public PaymentButtonStateCombiner(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LoggedInPurchaseProcessViewModel.ButtonState buttonState;
        LoggedInPurchaseProcessViewModel.PurchaseState purchaseState = (LoggedInPurchaseProcessViewModel.PurchaseState) state;
        SelectedPaymentMethod paymentMethod = selectedMethod;
        boolean zBoolean = busy;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // For example, a selected method with busy false and state Authorized gives ENABLED; the
        // same inputs with busy true give LOADING.
        if (paymentMethod == null || zBoolean || Intrinsics.areEqual(purchaseState, LoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication.INSTANCE)) {
            buttonState = LoggedInPurchaseProcessViewModel.ButtonState.LOADING;
        } else {
            buttonState = LoggedInPurchaseProcessViewModel.ButtonState.ENABLED;
        }
        return buttonState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LoggedInPurchaseProcessViewModel.PurchaseState purchaseState = (LoggedInPurchaseProcessViewModel.PurchaseState) p1;
        SelectedPaymentMethod paymentMethod = (SelectedPaymentMethod) p2;
        // Unboxing throws a NullPointerException if p3 is null.
        boolean zBoolean = (Boolean) p3;
        Continuation continuation = (Continuation) p4;
        // Arity 4 counts the three inputs plus the continuation.
        PaymentButtonStateCombiner paymentButtonStateCombiner = new PaymentButtonStateCombiner(4, continuation);
        paymentButtonStateCombiner.state = purchaseState;
        paymentButtonStateCombiner.selectedMethod = paymentMethod;
        paymentButtonStateCombiner.busy = zBoolean;
        return paymentButtonStateCombiner.invokeSuspend(Unit.INSTANCE);
    }
}
