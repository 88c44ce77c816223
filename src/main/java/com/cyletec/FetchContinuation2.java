/*
 * Coroutine continuation for RepositoryOwner.fetch. On resumption it stores the result, sets the
 * sign bit of label and calls fetch again with itself, so fetch can tell a resume from a fresh
 * call and continue where it stopped.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public final RepositoryOwner owner;
   public boolean Z$0;
   public FileCacheSource L$1;

   public FetchContinuation2(RepositoryOwner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int currentLabel = this.label;
      this.result = result;
      this.label = currentLabel | Integer.MIN_VALUE;
      return this.owner.fetch((Object)null, (Continuation)(Continuation)this);
   }
}
