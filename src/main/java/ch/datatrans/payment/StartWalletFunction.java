package ch.datatrans.payment;

import com.cyletec.BoundFunctionReference;
import com.cyletec.CoroutineHelpers;
import com.cyletec.FocusSearch;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

/**
 * Zero-argument callable bound to one WalletViewModel. Each invoke starts the wallet request and
 * does not wait for it to run.
 */
public final class StartWalletFunction extends BoundFunctionReference implements Function0 {
    public StartWalletFunction(WalletViewModel viewModel) {
        super(0, 0, WalletViewModel.class, viewModel, "startWalletRequest", "startWalletRequest()V");
    }

    @Override
    public final Object invoke() {
        final WalletViewModel viewModel = (WalletViewModel) this.receiver;
        viewModel.getClass();
        // The request runs as a coroutine in the view model's scope, so invoke returns Unit before
        // the request finishes.
        CoroutineHelpers.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new WalletRequestCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
