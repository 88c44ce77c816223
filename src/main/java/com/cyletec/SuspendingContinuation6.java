/*
 * Coroutine continuation for SequenceGenerator.generate. When resumed, it stores the result, sets
 * the top bit of stateBits and calls generate again with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation6 extends ContinuationImpl {
   public Mutex2 scope;
   public boolean started;
   public Object result;
   public int stateBits;
   public final SequenceGenerator delegate;

   public SuspendingContinuation6(SequenceGenerator delegate, Continuation continuation) {
      super(continuation);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing with Integer.MIN_VALUE sets only the sign bit and leaves the lower state bits
      // intact.
      this.stateBits |= -2147483648;
      return this.delegate.generate(null, this);
   }
}
