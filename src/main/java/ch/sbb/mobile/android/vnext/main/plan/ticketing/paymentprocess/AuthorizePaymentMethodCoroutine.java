/*
 * Runs the payment step that follows authorization. It takes the Authorized state from the view
 * model's state machine and finds the payment method in the current selection. It then hands the
 * authorization's mobile token and a Google Pay flag to ts1.a. The body runs straight through
 * without suspending, and every failing path returns null instead of Unit.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import ch.sbb.mobile.android.vnext.common.dto.PaymentMethodDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentmethodselection.SelectedPaymentMethod;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.cyletec.mt8;
import com.cyletec.oa5;
import com.cyletec.ts1;
import com.cyletec.ExceptionThrows;
import com.cyletec.y08;

public final class AuthorizePaymentMethodCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The view model whose state machine and selected-method flow feed the body; create passes it
     * on to each new instance.
     */
    public final LoggedInPurchaseProcessViewModel viewModel;

    public AuthorizePaymentMethodCoroutine(LoggedInPurchaseProcessViewModel loggedInPurchaseProcessViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loggedInPurchaseProcessViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AuthorizePaymentMethodCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation works on a fresh instance built by create, so no state carries over
        // between runs; the result of invokeSuspend is discarded and Unit is returned.
        AuthorizePaymentMethodCoroutine coroutine = (AuthorizePaymentMethodCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PaymentMethodDto paymentMethod2B;
        boolean isGooglePay = false;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoggedInPurchaseProcessViewModel loggedInPurchaseProcessViewModel = this.viewModel;
        // The state machine must currently be in Authorized; that state's authorization supplies
        // the token used further down.
        LoggedInPurchaseProcessViewModel.PurchaseState.Authorized authorized = (LoggedInPurchaseProcessViewModel.PurchaseState.Authorized) loggedInPurchaseProcessViewModel.stateMachine.requireState(y08.a.b(LoggedInPurchaseProcessViewModel.PurchaseState.Authorized.class));
        oa5 dispatchingLambda = new oa5(1, loggedInPurchaseProcessViewModel, authorized);
        SelectedPaymentMethod selectedPaymentMethod = (SelectedPaymentMethod) loggedInPurchaseProcessViewModel.paymentMethodFlow.a.getValue();
        // B2C carries the method directly, while B2B keeps it inside its purchase data; a null
        // method from either is handled by the Google Pay check below.
        if (selectedPaymentMethod instanceof SelectedPaymentMethod.B2C) {
            paymentMethod2B = ((SelectedPaymentMethod.B2C) selectedPaymentMethod).paymentMethod;
        } else if (selectedPaymentMethod instanceof SelectedPaymentMethod.B2B) {
            paymentMethod2B = ((SelectedPaymentMethod.B2B) selectedPaymentMethod).getPurchaseData().paymentMethod;
        } else {
            // No selection goes to ExceptionThrows.illegalState and any other subtype goes to
            // mt8.d(); both paths return null without launching anything.
            if (selectedPaymentMethod == null) {
                ExceptionThrows.illegalState("missing payment method");
                return null;
            }
            mt8.d();
            return null;
        }
        // For example, a B2B selection whose method type is GOOGLE_PAY sets the flag; a null
        // method or any other type leaves it false.
        if ((paymentMethod2B != null ? paymentMethod2B.getPaymentMethodType() : null) == PaymentMethodType.GOOGLE_PAY) {
            isGooglePay = true;
        }
        Function1 launcher = ts1.a;
        String str = authorized.authorization.mobileToken;
        // The token is required: without it nothing is launched and
        // ExceptionThrows.illegalArgument is called with the message.
        if (str != null) {
            ts1.a(dispatchingLambda, str, isGooglePay, null);
            return Unit.INSTANCE;
        }
        ExceptionThrows.illegalArgument("Required value was null.");
        return null;
    }
}
