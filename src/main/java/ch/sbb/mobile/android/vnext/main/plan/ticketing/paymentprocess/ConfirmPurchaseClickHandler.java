/*
 * Click listener for the logged-in purchase confirmation screen. It reads the quick-buy and
 * biometric checkboxes, logs them, and acts on the current state of the view model's state
 * machine. Idle, Confirmed and PurchaseCompleted reject the confirm, and Idle and
 * PurchaseCompleted also emit a follow-up event. Any other state is required to be
 * VerifiedPaymentMethod, and only then are the options saved and Confirmed set.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess;

import android.view.View;

import com.cyletec.Cache;
import com.cyletec.PurchaseConfirmBinding;
import com.cyletec.PurchaseConfirmationFragment3;
import com.cyletec.PurchaseProcess;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class ConfirmPurchaseClickHandler implements Function1 {
    public final PurchaseConfirmationFragment3 fragment;
    public final PurchaseConfirmBinding binding;

    public ConfirmPurchaseClickHandler(PurchaseConfirmationFragment3 fragment, PurchaseConfirmBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Handles a click on the confirm purchase button.
     */
    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        String className = PurchaseConfirmationFragment3.CLASS_NAME;
        view.getClass();
        LoggedInPurchaseProcessViewModel viewModel = this.fragment.getPaymentProcessViewModel();
        PurchaseConfirmBinding binding = this.binding;
        // Both checkbox values are read at click time, so they match what the user sees when
        // confirming.
        boolean quickBuyOptionSelected = binding.quickBuyCheckbox.isChecked();
        boolean biometricAuthOptionSelected = binding.biometricAuthCheckbox.isChecked();
        Cache biometricHelper = viewModel.getBiometricHelper();
        viewModel.log("confirmPurchase(quickBuyOptionSelected=" + quickBuyOptionSelected + ", biometricAuthOptionSelected=" + biometricAuthOptionSelected + ")");
        PurchaseProcess stateMachine = viewModel.stateMachine;
        LoggedInPurchaseProcessViewModel.PurchaseState state = (LoggedInPurchaseProcessViewModel.PurchaseState) stateMachine.getValue();
        // From Idle the confirm is rejected and an accept-terms event is emitted.
        if (state instanceof LoggedInPurchaseProcessViewModel.PurchaseState.Idle) {
            stateMachine.failConfirmPurchase();
            viewModel.getAcceptTermsEvent().emit(Unit.INSTANCE);
        } else if (state instanceof LoggedInPurchaseProcessViewModel.PurchaseState.Confirmed) {
            stateMachine.failConfirmPurchase();
        } else if (state instanceof LoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted) {
            stateMachine.failConfirmPurchase();
            viewModel.getGoToTicketsEvent().emit(((LoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted) state).getData());
        } else {
            // requireState is asked for VerifiedPaymentMethod before anything changes; the options
            // are written to the biometric helper first and the state is then moved to Confirmed.
            LoggedInPurchaseProcessViewModel.PurchaseState.VerifiedPaymentMethod verifiedPaymentMethod = (LoggedInPurchaseProcessViewModel.PurchaseState.VerifiedPaymentMethod) stateMachine.requireState(
                Reflection.getOrCreateKotlinClass(LoggedInPurchaseProcessViewModel.PurchaseState.VerifiedPaymentMethod.class)
            );
            biometricHelper.setQuickBuyEnabled(quickBuyOptionSelected);
            biometricHelper.setBiometricAuthEnabled(biometricAuthOptionSelected);
            viewModel.updateState(LoggedInPurchaseProcessViewModel.PurchaseState.Confirmed.INSTANCE);
        }

        return Unit.INSTANCE;
    }
}
