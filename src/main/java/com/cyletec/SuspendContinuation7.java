/*
 * Continuation that holds job, label and result for owner's invokeWithTimeout and calls it again
 * with itself when resumed.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
   public ExceptionFuture job;
   public int label;
   public Object result;
   public final TimedDensityScope owner;

   public SuspendContinuation7(TimedDensityScope owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set; the lower bits of label are kept.
      this.label |= Integer.MIN_VALUE;
      return this.owner.invokeWithTimeout(0L, null, this);
   }
}
