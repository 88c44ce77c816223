/*
 * Kotlin coroutine continuation for TicketingStepMapper.mapStep: on resumption it stores the
 * result, sets the sign bit of label and re-enters mapStep with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation11 extends ContinuationImpl {

   public Object result;

   public int label;

   public final TicketingStepMapper owner;

   public SuspendContinuation11(TicketingStepMapper ticketingStepMapper, Continuation continuation) {
      super(continuation);
      this.owner = ticketingStepMapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells mapStep that this continuation is resuming rather than starting.
      this.label |= Integer.MIN_VALUE;
      return this.owner.mapStep(null, this);
   }
}
