/*
 * Coroutine body that hands an already authorized guest payment to PaymentLauncher, which runs the
 * transaction. create copies the captured view model into a fresh instance for each run, invoke
 * builds one and calls invokeSuspend with Unit, and invokeSuspend reads the Authorized state and
 * starts the transaction without suspending.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import ch.datatrans.payment.paymentmethods.Card;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;

import com.cyletec.Logger5;
import com.cyletec.PaymentLauncher;
import com.cyletec.TargetCallback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.cyletec.y08;

public final class AuthorizedPaymentCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GuestPurchaseProcessViewModel viewModel;

    public AuthorizedPaymentCoroutine2(GuestPurchaseProcessViewModel viewModel, Continuation completion) {
        this.viewModel = viewModel;
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AuthorizedPaymentCoroutine2(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke returns Unit whatever invokeSuspend returns, including null.
        AuthorizedPaymentCoroutine2 coroutine = (AuthorizedPaymentCoroutine2) this.create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result holds a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        GuestPurchaseProcessViewModel it = this.viewModel;
        // The state machine must currently hold Authorized; its mobile token and credit card
        // information feed the transaction.
        GuestPurchaseProcessViewModel.PurchaseState.Authorized authorized = (GuestPurchaseProcessViewModel.PurchaseState.Authorized) it.purchaseState.requireState(
            y08.a.b(GuestPurchaseProcessViewModel.PurchaseState.Authorized.class)
        );
        // The callback is built from the view model and this Authorized state and is handed to
        // startTransaction below.
        TargetCallback callback = new TargetCallback(
            25,
            it,
            authorized
        );
        Function1 previousCallback = PaymentLauncher.callback;
        String mobileToken = authorized.paymentMethodAuthorization.mobileToken;
        Card card = null;
        // Google Pay is flagged when the guest chose GOOGLE_PAY, and a card is passed only when
        // credit card information exists. Example: a GOOGLE_PAY purchase without card information
        // passes isGooglePay true and a null card.
        if (mobileToken != null) {
            boolean isGooglePay = it.purchaseData.paymentMethodType == PaymentMethodType.GOOGLE_PAY;
            CreditCardInformation creditCardInformation = authorized.creditCardInformation;
            PaymentLauncher.startTransaction(
                callback,
                mobileToken,
                isGooglePay,
                creditCardInformation != null ? creditCardInformation.toDatatransCard() : card
            );
            return Unit.INSTANCE;
        }
        // Without a mobile token no transaction is started; an error is logged and null is
        // returned.
        Logger5.logError("Required value was null.");
        return null;
    }
}
