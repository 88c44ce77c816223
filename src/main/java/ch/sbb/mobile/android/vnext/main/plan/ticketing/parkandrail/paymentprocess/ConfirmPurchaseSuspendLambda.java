/*
 * Starts the payment transaction for an authorized purchase. It requires the Authorized state and
 * takes the PaymentMethodDto from the selected B2C or B2B method. It then flags whether that
 * method is GOOGLE_PAY and hands a DispatchingLambda callback, the authorization's mobileToken and
 * the flag to PaymentLauncher.startTransaction. The body never suspends, and a missing method or
 * token is reported and ends the run with null.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.cyletec.Assertions;
import com.cyletec.DispatchingLambda;
import com.cyletec.Logger2;
import com.cyletec.PaymentLauncher;
import com.cyletec.TypeTokens;

public final class ConfirmPurchaseSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ParkAndRailLoggedInPurchaseProcessViewModel viewModel;

    public ConfirmPurchaseSuspendLambda(ParkAndRailLoggedInPurchaseProcessViewModel parkAndRailLoggedInPurchaseProcessViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = parkAndRailLoggedInPurchaseProcessViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run starts from a fresh instance bound to the same view model.
        return new ConfirmPurchaseSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((ConfirmPurchaseSuspendLambda) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // com.cyletec.AbstractSuspendFunction
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        ParkAndRailLoggedInPurchaseProcessViewModel viewModel = this.viewModel;
        // The Authorized state must be current here, because its data feeds both the result
        // callback and the token read below.
        ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized data = (ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized) viewModel.stateMachine.requireState(TypeTokens.factory.classToken(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Authorized.class));
        DispatchingLambda resultCallback = new DispatchingLambda(11, viewModel, data);
        SelectedPaymentMethod value = (SelectedPaymentMethod) viewModel.selectedPaymentMethod.flow.getValue();
        PaymentMethodDto paymentMethodDto = null;
        if (value instanceof SelectedPaymentMethod.B2C) {
            paymentMethodDto = ((SelectedPaymentMethod.B2C) value).paymentMethod;
        } else if (value instanceof SelectedPaymentMethod.B2B) {
            paymentMethodDto = ((SelectedPaymentMethod.B2B) value).getPurchaseData().paymentMethod;
        } else {
            // An empty selection is logged as an error, while any other SelectedPaymentMethod
            // subtype goes to Assertions.unreachable. In both cases the run returns null without
            // starting a transaction.
            if (value == null) {
                Logger2.reportError("missing payment method");
            } else {
                Assertions.unreachable();
            }
            return null;
        }
        // A B2C or B2B selection whose DTO is null yields a null type, so isGooglePay is false.
        // For example, GOOGLE_PAY gives true and every other type gives false.
        PaymentMethodType paymentType = paymentMethodDto != null ? paymentMethodDto.getPaymentMethodType() : null;
        boolean isGooglePay = paymentType == PaymentMethodType.GOOGLE_PAY;

        Function1 launcherCallback = PaymentLauncher.callback;
        String nullable = data.paymentMethodAuthorization.mobileToken;
        // Without a mobileToken no transaction starts; the null is reported and the run ends with
        // null.
        if (nullable != null) {
            PaymentLauncher.startTransaction(resultCallback, nullable, isGooglePay, null);
            return Unit.INSTANCE;
        }
        Logger2.reportNullValue("Required value was null.");
        return null;
    }
}
