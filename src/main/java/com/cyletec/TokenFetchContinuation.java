/*
 * Coroutine continuation for FlowTransform.collectChanges. On resumption it keeps the result,
 * marks label with its sign bit so collectChanges sees a resume rather than a fresh call, and
 * re-enters collectChanges with itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Pair;

public final class TokenFetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FlowTransform source;
   public Pair token;

   public TokenFetchContinuation(FlowTransform source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int currentLabel = this.label;
      this.result = result;
      this.label = currentLabel | Integer.MIN_VALUE;
      return this.source.collectChanges((Object)null, (Continuation)(Continuation)this);
   }
}
