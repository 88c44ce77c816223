package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import ch.datatrans.payment.paymentmethods.Card;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;

import com.cyletec.Logger5;
import com.cyletec.PaymentLauncher;
import com.cyletec.TargetCallback;
import com.cyletec.cs3;
import com.cyletec.dk1;
import com.cyletec.gca;
import com.cyletec.jc9;
import com.cyletec.jg0;
import com.cyletec.ql1;
import com.cyletec.qs3;
import com.cyletec.ul1;
import com.cyletec.y08;

/**
 * Coroutine body that starts the payment transaction for an Authorized guest purchase.
 */
public final class AuthorizedPaymentCoroutine2 extends jc9 implements qs3 {
    public final GuestPurchaseProcessViewModel viewModel;

    public AuthorizedPaymentCoroutine2(GuestPurchaseProcessViewModel viewModel, dk1 completion) {
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final dk1 create(Object value, dk1 completion) {
        return new AuthorizedPaymentCoroutine2(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation builds a fresh instance and runs its body once with unit. The body's
        // result is discarded.
        AuthorizedPaymentCoroutine2 coroutine = (AuthorizedPaymentCoroutine2) this.create((ql1) scope, (dk1) completion);
        gca unit = gca.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ul1 suspended = ul1.COROUTINE_SUSPENDED;
        jg0.f(result);
        GuestPurchaseProcessViewModel it = this.viewModel;
        // Must run in the Authorized state, which supplies both the mobile token and the card
        // data.
        GuestPurchaseProcessViewModel$PurchaseState.Authorized authorized = (GuestPurchaseProcessViewModel$PurchaseState.Authorized) it.purchaseState.requireState(
            y08.a.b(GuestPurchaseProcessViewModel$PurchaseState.Authorized.class)
        );
        TargetCallback callback = new TargetCallback(
            25,
            it,
            authorized
        );
        cs3 previousCallback = PaymentLauncher.callback;
        String mobileToken = authorized.paymentMethodAuthorization.mobileToken;
        Card card = null;
        // Without a mobile token no transaction starts; the error is logged and null is returned.
        if (mobileToken != null) {
            // Google Pay is decided from the payment type in purchaseData, not from the
            // authorization.
            boolean isGooglePay = it.purchaseData.paymentMethodType == PaymentMethodType.GOOGLE_PAY;
            CreditCardInformation creditCardInformation = authorized.creditCardInformation;
            PaymentLauncher.startTransaction(
                callback,
                mobileToken,
                isGooglePay,
                creditCardInformation != null ? creditCardInformation.toDatatransCard() : card
            );
            return gca.a;
        }
        Logger5.logError("Required value was null.");
        return null;
    }
}
