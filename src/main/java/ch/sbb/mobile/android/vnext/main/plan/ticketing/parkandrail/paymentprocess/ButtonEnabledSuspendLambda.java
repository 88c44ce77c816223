/*
 * Combines the current purchase state, the selected payment method and a loading flag into a
 * LoadState for a button. The result is LOADING while no method is chosen, work is in progress or
 * biometric authentication is shown, and ENABLED otherwise. Each invoke call builds a fresh
 * instance, stores the three values in its fields and evaluates them at once without suspending.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function4;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.cyletec.LoadState;

public final class ButtonEnabledSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public Object state;
    public SelectedPaymentMethod paymentMethod;
    public boolean loading;

    public ButtonEnabledSuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override // com.cyletec.AbstractSuspendFunction
    public final Object invokeSuspend(Object $result) {
        ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState state = (ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState) this.state;
        SelectedPaymentMethod paymentMethod = this.paymentMethod;
        boolean isLoading = this.loading;
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure($result);
        // For example, with a method set, loading false and state Prebooked the result is ENABLED,
        // and the same inputs with state BiometricAuthentication give LOADING.
        return (paymentMethod == null || isLoading || Intrinsics.areEqual(state, ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication.INSTANCE)) ? LoadState.LOADING : LoadState.ENABLED;
    }

    @Override // com.cyletec.QuadFunction
    public final Object invoke(Object state, Object paymentMethod, Object loading, Object continuation) {
        ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState purchaseState = (ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState) state;
        SelectedPaymentMethod method = (SelectedPaymentMethod) paymentMethod;
        // Unboxing throws NullPointerException if a null Boolean is passed.
        boolean isLoading = (Boolean) loading;
        Continuation completion = (Continuation) continuation;
        // Arity 4 counts the three values plus the continuation.
        ButtonEnabledSuspendLambda lambda = new ButtonEnabledSuspendLambda(4, completion);
        lambda.state = purchaseState;
        lambda.paymentMethod = method;
        lambda.loading = isLoading;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
}
