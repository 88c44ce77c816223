/*
 * Function bound to a WalletViewModel that, when invoked, launches a WalletRequestCoroutine for
 * that view model and returns Unit without waiting for it.
 */
package ch.datatrans.payment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.cyletec.BoundFunctionReference;
import kotlinx.coroutines.BuildersKt;
import com.cyletec.FocusSearch;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

public final class StartWalletFunction extends BoundFunctionReference implements Function0 {
    public StartWalletFunction(WalletViewModel viewModel) {
        super(0, 0, WalletViewModel.class, viewModel, "startWalletRequest", "startWalletRequest()V");
    }

    @Override
    public final Object invoke() {
        final WalletViewModel viewModel = (WalletViewModel) this.receiver;
        viewModel.getClass();
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared;
        // default start schedules it at once on that scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WalletRequestCoroutine(viewModel, null));
        return Unit.INSTANCE;
    }
}
