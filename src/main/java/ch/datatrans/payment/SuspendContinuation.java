/*
 * Holds the suspended state of PaymentExecutor.execute across resumptions. On resume it stores the
 * result, sets the flag on label, and calls execute again with this continuation, so state,
 * collector, result and label carry everything across the suspension.
 */
package ch.datatrans.payment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class SuspendContinuation extends ContinuationImpl {
   public ShowMode state;
   public Function2 collector;
   public Object result;
   public int label;
   public final PaymentExecutor owner;

   public SuspendContinuation(PaymentExecutor owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stored before execute runs again, since every other argument to that call is null.
      this.result = result;
      // Flags the call as resumed after suspension.
      this.label |= -2147483648;
      return PaymentExecutor.execute(this.owner, null, null, null, null, null, null, this);
   }
}
