/*
 * Returns, on each call, the view-model store of the tokenization sheet activity it holds, reading
 * it only when invoked rather than at construction.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.bottomsheet.tokenization.PCIPTokenizationRequestSheetActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProducer extends Lambda implements Function0 {
   public final PCIPTokenizationRequestSheetActivity activity;

   public ActivityStoreProducer(PCIPTokenizationRequestSheetActivity activity) {
      // The 0 is the arity, matching the no-argument invoke.
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      return this.activity.getViewModelStore();
   }
}
