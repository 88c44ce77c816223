/*
 * Starts the card payment for a purchase in the Authorized state and routes the outcome back into
 * the international checkout view model. invokeSuspend asserts the Authorized state, builds a
 * result callback, and then passes the mobile token, the store-card flag and the card, if there is
 * one, to PaymentLauncher.startTransaction. create builds a fresh instance bound to the same view
 * model, and invoke runs it with Unit as the resume value. The method returns right after starting
 * the transaction, so any later state change happens only through the callback.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout;

import ch.datatrans.payment.paymentmethods.Card;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.CreditCardInformation;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.cyletec.PaymentLauncher;
import com.cyletec.ExceptionThrows;
import com.cyletec.PaymentTransactionFailure;
import com.cyletec.SuccessResult;
import kotlin.jvm.internal.Reflection;

public final class AuthorizedPurchaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InternationalCheckoutViewModel viewModel;

    public AuthorizedPurchaseContinuation(InternationalCheckoutViewModel internationalCheckoutViewModel, Continuation continuation) {
        // The arity of 2 covers the coroutine scope and the continuation.
        super(2, continuation);
        this.viewModel = internationalCheckoutViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthorizedPurchaseContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AuthorizedPurchaseContinuation authorizedPurchaseContinuation =
                (AuthorizedPurchaseContinuation) create((CoroutineScope) obj,
                        (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        authorizedPurchaseContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the purchase state is read.
        ResultKt.throwOnFailure(obj);
        InternationalCheckoutViewModel internationalCheckoutViewModel = this.viewModel;
        // assertState is given the Authorized class, and the code below reads the authorization,
        // card and store flag from the state it returns.
        BaseCheckoutViewModel.PurchaseState.Authorized authorized =
                (BaseCheckoutViewModel.PurchaseState.Authorized) internationalCheckoutViewModel.getPurchaseState().assertState(Reflection.getOrCreateKotlinClass(BaseCheckoutViewModel.PurchaseState.Authorized.class));
        // The payment result of the transaction (PaymentLauncher hands it in): a success moves on
        // to DatatransCompleted with the transaction id, as the Park and Rail purchase does; a
        // failure goes through the checkout's error handling; a cancellation returns the purchase
        // to Prebooked, so it can be confirmed again.
        Function1 callback = result -> {
            if (result instanceof SuccessResult) {
                // The new state pairs the authorization from the Authorized state with the
                // transaction id from the success result.
                internationalCheckoutViewModel.transitionTo(new BaseCheckoutViewModel.PurchaseState.DatatransCompleted(
                        authorized.getAuthorization(), ((SuccessResult) result).getTransaction().getTransactionId()));
            } else if (result instanceof PaymentTransactionFailure) {
                internationalCheckoutViewModel.handleException(((PaymentTransactionFailure) result).getError(), false);
            } else {
                // Any result that is neither a success nor a failure ends up here.
                internationalCheckoutViewModel.resetToPrebooked();
            }
            return Unit.INSTANCE;
        };
        final String str = authorized.getAuthorization().mobileToken;
        Card card = null;
        // Without a mobile token, startTransaction is never called. Instead ExceptionThrows.illegalArgument receives a message and null
        // is returned.
        if (str != null) {
            final boolean storeCard = authorized.getStoreCard();
            CreditCardInformation creditCardInformation = authorized.getCreditCard();
            // When the Authorized state has no credit card, null is passed as the card because
            // card is still null.
            PaymentLauncher.startTransaction(callback, str, storeCard, creditCardInformation != null ? creditCardInformation.toDatatransCard() : card);
            return Unit.INSTANCE;
        }
        ExceptionThrows.illegalArgument("Required value was null.");
        return null;
    }
}
