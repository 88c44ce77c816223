package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the state of TimedDensityOperations.await between suspension points.
 */
public final class ContinuationState3 extends ContinuationImpl {
  public TimedDensityScope source;
  public Object result;
  public int labelBits;

  public ContinuationState3(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit tells the suspend function that it is being resumed.
    this.labelBits |= 0x80000000;
    // On resume, await reads its saved state from this continuation.
    return TimedDensityOperations.await(null, this);
  }
}
