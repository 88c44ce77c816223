package ch.datatrans.payment;

import ch.datatrans.payment.bottomsheet.tokenization.PCIPTokenizationRequestSheetActivity;

import com.cyletec.Function0;
import com.cyletec.LambdaBase;

public final class ActivityFactoryProducer extends LambdaBase implements Function0 {
   public final PCIPTokenizationRequestSheetActivity activity;

   public ActivityFactoryProducer(PCIPTokenizationRequestSheetActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Reads the activity's default factory on every call rather than caching it.
      return this.activity.getDefaultViewModelProviderFactory();
   }
}
