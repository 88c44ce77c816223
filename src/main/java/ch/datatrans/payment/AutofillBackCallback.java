/*
 * Handles a back press on the transaction activity by first cancelling any open autofill session,
 * then offering the cancel dialog only while the transaction has no result and is not loading.
 */
package ch.datatrans.payment;

import android.view.autofill.AutofillManager;

import com.cyletec.BackPressedCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AutofillBackCallback extends BackPressedCallback {
   public final BaseTransactionActivity fragment;

   public AutofillBackCallback(BaseTransactionActivity fragment) {
      super(true);
      this.fragment = fragment;
   }

   @Override
   public final void handleOnBackPressed() {
      AutofillManager autofillManager = this.fragment.getSystemService(AutofillManager.class);
      // getSystemService can return null where the service is unavailable, so cancel is guarded.
      if (autofillManager != null) {
         autofillManager.cancel();
      }

      // Comparing with TRUE treats a null loading value as not loading, so a back press during
      // loading or after a result does nothing here.
      if (((TransactionViewModel)this.fragment.viewModel.getValue()).result.getValue() == null && !Intrinsics.areEqual(((TransactionViewModel)this.fragment.viewModel.getValue()).isLoading.getValue(), Boolean.TRUE)) {
         this.fragment.showCancelDialog();
      }

   }
}
