/*
 * Wraps an InternationalCheckoutViewModel as a no-argument Kotlin function whose result depends on
 * kind, which is fixed at construction. Kind 0 gives the view model's hash code in hexadecimal,
 * and any other kind gives a flow that combines four of its states.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.InternationalCheckoutViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;

public final class CheckoutCallable implements Function0 {
    public final int kind;
    public final InternationalCheckoutViewModel checkout;

    public CheckoutCallable(InternationalCheckoutViewModel internationalCheckoutViewModel, int i) {
        this.kind = i;
        this.checkout = internationalCheckoutViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, a hash code of 255 gives "ff".
                return Integer.toHexString(this.checkout.hashCode());
            default:
                // The checkout state: the four latest values together, in this order.
                return FlowKt.combine(this.checkout.getPurchaseInfoState(), this.checkout.getPrebookedState(),
                        this.checkout.get_busy(), this.checkout.getPaymentMethodState(),
                        (purchaseInfo, prebooked, busy, paymentMethod, continuation) ->
                                CollectionsKt.listOf(purchaseInfo, prebooked, busy, paymentMethod));
        }
    }
}
