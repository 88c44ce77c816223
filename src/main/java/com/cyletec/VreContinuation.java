/*
 * Continuation for a suspending call to AdQualityMonitor.startSession. On resume it stores the
 * result, sets the sign bit of label to flag re-entry, and calls startSession again with its
 * owner, a null key and itself.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VreContinuation extends ContinuationImpl {
   public Mutex2 mutex;
   public long time;
   public Object result;
   public int label;
   public String value;
   public final AdQualityMonitor owner;

   public VreContinuation(AdQualityMonitor owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      String key = null;
      return AdQualityMonitor.startSession(this.owner, key, this);
   }
}
