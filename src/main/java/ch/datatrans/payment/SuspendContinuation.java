package ch.datatrans.payment;

import com.cyletec.BinaryFunction;
import com.cyletec.Continuation2;

/**
 * Holds saved state for resuming PaymentExecutor.execute; label records where execution continues.
 */
public final class SuspendContinuation extends Continuation2 {
   public ShowMode state;
   public BinaryFunction collector;
   public Object result;
   public int label;
   public final PaymentExecutor owner;

   public SuspendContinuation(PaymentExecutor owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flags the call as resumed after suspension.
      this.label |= -2147483648;
      // On re-entry only this continuation carries data; the other arguments are null.
      return PaymentExecutor.execute(this.owner, null, null, null, null, null, null, this);
   }
}
