package ch.datatrans.payment;

import com.cyletec.CallableReference;
import com.cyletec.CoroutineHelpers;
import com.cyletec.FocusSearch;
import com.cyletec.Function0;
import com.cyletec.Unit;

/**
 * Bound reference to GooglePayViewModel.startWalletRequest; invoking it starts the Google Pay auth
 * flow.
 */
public final class StartWalletRequestReference extends CallableReference implements Function0 {
   public StartWalletRequestReference(Object receiver) {
      super(0, 0, GooglePayViewModel.class, receiver, "startWalletRequest", "startWalletRequest()V");
   }

   @Override
   public final Object invoke() {
      // The receiver must be a GooglePayViewModel or this cast throws.
      GooglePayViewModel viewModel = (GooglePayViewModel)this.receiver;
      CoroutineHelpers.startCoroutineDefault(FocusSearch.getViewModelScope(viewModel), null, null, new GooglePayAuthFlow(viewModel, null), 3);
      return Unit.INSTANCE;
   }
}
