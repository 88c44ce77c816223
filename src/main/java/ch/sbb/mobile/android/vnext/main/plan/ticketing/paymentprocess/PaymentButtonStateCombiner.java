package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import com.cyletec.dk1;
import com.cyletec.gca;
import com.cyletec.jc9;
import com.cyletec.jg0;
import com.cyletec.mh4;
import com.cyletec.ug5;
import com.cyletec.ul1;
import com.cyletec.us3;

// Combines purchase state, selected payment method and busy flag into the payment button state.
public final class PaymentButtonStateCombiner extends jc9 implements us3 {
    public Object state;
    public SelectedPaymentMethod selectedMethod;
    public boolean busy;

    public PaymentButtonStateCombiner(int arity, dk1 continuation) {
        super(arity, continuation);
    }

    /**
     * Completes synchronously and never returns the suspension marker.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        ug5 buttonState;
        LoggedInPurchaseProcessViewModel$PurchaseState purchaseState = (LoggedInPurchaseProcessViewModel$PurchaseState) state;
        SelectedPaymentMethod paymentMethod = selectedMethod;
        boolean zBoolean = busy;
        ul1 coroutineSingletons = ul1.COROUTINE_SUSPENDED;
        jg0.f(obj);
        // The button shows LOADING while no method is selected, while busy, or during biometric
        // authentication. For example, a selected method with busy false in the Started state
        // gives ENABLED.
        if (paymentMethod == null || zBoolean || mh4.b(purchaseState, LoggedInPurchaseProcessViewModel$PurchaseState.BiometricAuthentication.INSTANCE)) {
            buttonState = ug5.LOADING;
        } else {
            buttonState = ug5.ENABLED;
        }
        return buttonState;
    }

    /**
     * Each emission gets a new instance, so the three captured fields are never shared between
     * calls.
     */
    @Override
    public final Object k(Object p1, Object p2, Object p3, Object p4) {
        LoggedInPurchaseProcessViewModel$PurchaseState purchaseState = (LoggedInPurchaseProcessViewModel$PurchaseState) p1;
        SelectedPaymentMethod paymentMethod = (SelectedPaymentMethod) p2;
        boolean zBoolean = (Boolean) p3;
        dk1 continuation = (dk1) p4;
        // Arity 4 counts the three combined values plus the continuation.
        PaymentButtonStateCombiner paymentButtonStateCombiner = new PaymentButtonStateCombiner(4, continuation);
        paymentButtonStateCombiner.state = purchaseState;
        paymentButtonStateCombiner.selectedMethod = paymentMethod;
        paymentButtonStateCombiner.busy = zBoolean;
        return paymentButtonStateCombiner.invokeSuspend(gca.a);
    }
}
