package ch.datatrans.payment;

import kotlin.jvm.internal.FunctionReferenceImpl;
import com.cyletec.CoroutineHelpers;
import com.cyletec.FocusSearch;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

/**
 * Bound reference to GooglePayViewModel.startWalletRequest; invoking it starts the Google Pay auth
 * flow.
 */
public final class StartWalletRequestReference extends FunctionReferenceImpl implements Function0 {
   public StartWalletRequestReference(Object receiver) {
      super(0, receiver, GooglePayViewModel.class, "startWalletRequest", "startWalletRequest()V", 0);
   }

   @Override
   public final Object invoke() {
      // The receiver must be a GooglePayViewModel or this cast throws.
      GooglePayViewModel viewModel = (GooglePayViewModel)this.receiver;
      CoroutineHelpers.startCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new GooglePayAuthFlow(viewModel, null), 3);
      return Unit.INSTANCE;
   }
}
