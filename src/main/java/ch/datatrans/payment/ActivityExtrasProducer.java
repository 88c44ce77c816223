/*
 * Returns, on each call, the default view-model creation extras of the tokenization sheet activity
 * it holds, reading them only when invoked rather than at construction.
 */
package ch.datatrans.payment;

import ch.datatrans.payment.bottomsheet.tokenization.PCIPTokenizationRequestSheetActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityExtrasProducer extends Lambda implements Function0 {
   public final PCIPTokenizationRequestSheetActivity activity;

   public ActivityExtrasProducer(PCIPTokenizationRequestSheetActivity activity) {
      // The 0 is the function's arity: invoke takes no arguments.
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      return this.activity.getDefaultViewModelCreationExtras();
   }
}
