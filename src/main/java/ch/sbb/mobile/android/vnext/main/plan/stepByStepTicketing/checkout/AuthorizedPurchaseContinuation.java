package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import ch.datatrans.payment.paymentmethods.Card;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;

import com.cyletec.cs3;
import com.cyletec.dk1;
import com.cyletec.gca;
import com.cyletec.jc9;
import com.cyletec.jg0;
import com.cyletec.ql1;
import com.cyletec.qs3;
import com.cyletec.ts1;
import com.cyletec.ul1;
import com.cyletec.vg;
import com.cyletec.y;
import com.cyletec.y08;

/**
 * Takes the current Authorized purchase state and passes its mobile token, store flag and card to
 * ts1.a, together with a callback.
 */
public final class AuthorizedPurchaseContinuation extends jc9 implements qs3 {
    public final InternationalCheckoutViewModel viewModel;

    public AuthorizedPurchaseContinuation(InternationalCheckoutViewModel internationalCheckoutViewModel, dk1 continuation) {
        super(2, continuation);
        this.viewModel = internationalCheckoutViewModel;
    }

    @Override
    public final dk1 create(Object obj, dk1 continuation) {
        return new AuthorizedPurchaseContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs on a fresh instance, and invoke returns the unit value whatever invokeSuspend
        // produced.
        AuthorizedPurchaseContinuation authorizedPurchaseContinuation =
                (AuthorizedPurchaseContinuation) create((ql1) obj,
                        (dk1) obj2);
        gca unit = gca.a;
        authorizedPurchaseContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ul1 coroutineSuspended = ul1.COROUTINE_SUSPENDED;
        jg0.f(obj);
        InternationalCheckoutViewModel internationalCheckoutViewModel = this.viewModel;
        // The current purchase state must be Authorized, or this cast throws ClassCastException.
        BaseCheckoutViewModel$PurchaseState.Authorized authorized =
                (BaseCheckoutViewModel$PurchaseState.Authorized) internationalCheckoutViewModel.purchaseState.m(y08.a.b(BaseCheckoutViewModel$PurchaseState.Authorized.class));
        y callback = new y(5, internationalCheckoutViewModel, authorized);
        cs3 handler = ts1.a;
        final String str = authorized.authorization.mobileToken;
        Card card = null;
        // Without a mobile token, ts1.a is never called. Instead vg.i receives a message and null
        // is returned.
        if (str != null) {
            final boolean storeCard = authorized.storeCard;
            CreditCardInformation creditCardInformation = authorized.creditCard;
            // With no credit card information, a null card is passed on.
            ts1.a(callback, str, storeCard, creditCardInformation != null ? creditCardInformation.toDatatransCard() : card);
            return gca.a;
        }
        vg.i("Required value was null.");
        return null;
    }
}
