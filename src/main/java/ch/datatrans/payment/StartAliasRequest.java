/*
 * Kotlin function reference to PayPalPaymentViewModel.startAliasRequest, bound to one view model.
 * Invoking it runs that method on the bound receiver and returns Unit.
 */
package ch.datatrans.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class StartAliasRequest extends FunctionReferenceImpl implements Function0 {
    public StartAliasRequest(Object viewModel) {
        super(0, viewModel, PayPalPaymentViewModel.class, "startAliasRequest", "startAliasRequest()V", 0);
    }

    @Override
    public final Object invoke() {
        // The receiver is cast here, so binding any other type fails with ClassCastException.
        PayPalPaymentViewModel.startAliasRequest((PayPalPaymentViewModel) this.receiver);
        return Unit.INSTANCE;
    }
}
