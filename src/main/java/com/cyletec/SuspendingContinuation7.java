/*
 * Continuation that holds state for a suspending SuspendHost call. On resume, invokeSuspend stores
 * the result, marks label, and calls SuspendHost.runSuspend again with this same object.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation wrapper for suspending operations.
 */
public final class SuspendingContinuation7 extends ContinuationImpl {
   public SavedState savedState;
   public Object result;
   public int label;
   public final SuspendHost this$0;

   public SuspendingContinuation7(SuspendHost owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets the top bit of label and leaves its lower bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return SuspendHost.runSuspend(this.this$0, this);
   }
}
