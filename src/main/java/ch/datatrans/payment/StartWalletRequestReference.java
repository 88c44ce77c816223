/*
 * Serves as a callable reference to startWalletRequest on a GooglePayViewModel. Each invoke
 * launches a new GooglePayAuthFlow coroutine in that view model's scope and returns at once,
 * without waiting for the flow to finish.
 */
package ch.datatrans.payment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import com.cyletec.FocusSearch;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;

public final class StartWalletRequestReference extends FunctionReferenceImpl implements Function0 {
   public StartWalletRequestReference(Object receiver) {
      // The receiver is the view model, and the name and signature strings identify the referenced
      // method for reflection and reference equality.
      super(0, receiver, GooglePayViewModel.class, "startWalletRequest", "startWalletRequest()V", 0);
   }

   @Override
   public final Object invoke() {
      GooglePayViewModel viewModel = (GooglePayViewModel)this.receiver;
      // Running in viewModelScope cancels the flow when the view model is cleared.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GooglePayAuthFlow(viewModel, null));
      return Unit.INSTANCE;
   }
}
