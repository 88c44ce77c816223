/*
 * Holds the suspended state of CountingCollector.collect. On resumption it stores the result, sets
 * the top bit of labelBits and calls collect again with itself and a null first argument.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation4 extends ContinuationImpl
  {
  public int labelBits;
  public final /* synthetic */ CountingCollector owner;
  public Object result;

  public SuspendCallContinuation4(CountingCollector countingCollector, Continuation continuation)
  {
    super(continuation);
    this.owner = countingCollector;
  }

  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.labelBits |= Integer.MIN_VALUE;
    return this.owner.collect(null, this);
  }
}
