/*
 * Handles a tap on the purchase confirmation button by reading the quick-buy and biometric
 * checkboxes and acting on the current state of the view model's state machine. Idle, Confirmed
 * and PurchaseCompleted each call failConfirmPurchase. Idle also launches a ResumableTask on the
 * immediate main dispatcher in the view model's scope, and PurchaseCompleted posts its stored
 * result again. Any other state is fetched through requireState as Prebooked, and only then are
 * the checkbox choices saved and the next state set.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.parkandrail.paymentprocess;

import android.view.View;

import ch.sbb.mobile.android.vnext.main.plan.ticketing.paymentprocess.PurchaseResultData;

import com.cyletec.Cache;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import com.cyletec.DispatcherProvider;
import kotlinx.coroutines.CoroutineScope;
import com.cyletec.PurchaseConfirmBinding;
import com.cyletec.PurchaseConfirmationFragment2;
import com.cyletec.PurchaseProcess;
import com.cyletec.ResumableTask;
import com.cyletec.TypeTokens;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.cyletec.ViewModelScope;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ConfirmPurchaseClickListener implements Function1 {
    public final PurchaseConfirmationFragment2 fragment;
    public final PurchaseConfirmBinding binding;

    public ConfirmPurchaseClickListener(PurchaseConfirmationFragment2 fragment, PurchaseConfirmBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // com.cyletec.UnaryFunction
    public final Object invoke(Object obj) {
        View view = (View) obj;
        String str = PurchaseConfirmationFragment2.CANONICAL_NAME;
        ParkAndRailLoggedInPurchaseProcessViewModel vm = this.fragment.getPaymentViewModel();
        PurchaseConfirmBinding binding = this.binding;
        // Both checkbox values are read before branching, but they are stored in the options only
        // in the final branch; in the other branches they only appear in the log.
        boolean isQuickBuyOptionSelected = binding.quickBuyCheckbox.isChecked();
        boolean isBiometricAuthOptionSelected = binding.biometricAuthCheckbox.isChecked();
        Cache options = vm.purchaseOptions;
        vm.log("confirmPurchase(quickBuyOptionSelected=" + isQuickBuyOptionSelected + ", biometricAuthOptionSelected=" + isBiometricAuthOptionSelected + ")");
        PurchaseProcess purchaseProcess = vm.stateMachine;

        ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState state = (ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState) purchaseProcess.getValue();

        if (state instanceof ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Idle) {
            purchaseProcess.failConfirmPurchase();
            CoroutineScope scope = ViewModelScope.of(vm);
            CoroutineDispatcher dispatcher = Dispatchers.getMain().getImmediate();
            // The task is launched with CoroutineStart.DEFAULT on the immediate main dispatcher,
            // so when this runs on the main thread the task can begin before invoke returns.
            BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new ResumableTask(vm, null, 18));
        } else if (state instanceof ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed) {
            purchaseProcess.failConfirmPurchase();
        } else if ((state instanceof ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted)) {
            purchaseProcess.failConfirmPurchase();
            PurchaseResultData purchaseResult = ((ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.PurchaseCompleted) state).purchaseResult;
            // A tap after completion delivers the same stored PurchaseResultData to
            // purchaseCompletedEvent again.
            vm.purchaseCompletedEvent.post(purchaseResult);
        } else {
            ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState purchaseState;
            ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked data = (ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked) purchaseProcess.requireState(TypeTokens.factory.classToken(ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Prebooked.class));
            // The options are written first, and the next state is then chosen by reading
            // isBiometricAuthEnabled back from the same Cache.
            options.setQuickBuyEnabled(isQuickBuyOptionSelected);
            options.setBiometricAuthEnabled(isBiometricAuthOptionSelected);

            if (options.isBiometricAuthEnabled()) {
                // With biometrics on, the state becomes BiometricAuthentication, which
                // ButtonEnabledSuspendLambda maps to LOADING; otherwise it moves straight to
                // Confirmed.
                purchaseState = ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.BiometricAuthentication.INSTANCE;
            } else {
                purchaseState = ParkAndRailLoggedInPurchaseProcessViewModel.PurchaseState.Confirmed.INSTANCE;
            }
            vm.setPurchaseState(purchaseState);
        }

        return Unit.INSTANCE;
    }
}
