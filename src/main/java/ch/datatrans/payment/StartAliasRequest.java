package ch.datatrans.payment;

import com.cyletec.as3;
import com.cyletec.gca;
import com.cyletec.xt3;

public final class StartAliasRequest extends xt3 implements as3 {
    public StartAliasRequest(Object viewModel) {
        // Binds startAliasRequest() of PayPalPaymentViewModel to the given view model.
        super(0, 0, PayPalPaymentViewModel.class, viewModel, "startAliasRequest", "startAliasRequest()V");
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException unless the receiver is a PayPalPaymentViewModel.
        PayPalPaymentViewModel.startAliasRequest((PayPalPaymentViewModel) this.receiver);
        return gca.a;
    }
}
