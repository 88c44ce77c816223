/*
 * Implements SuspendingConsumer by dispatching on kind, and only kind 1 is handled. That kind
 * combines delegate and firstArg as two sources through FlowCombiner, using a CombineTransform
 * built from secondArg cast to Function3.
 */
package com.cyletec;

import androidx.room.RoomDatabase;
import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class SuspendFunctionWrapper implements SuspendingConsumer {
  public final int kind;
  public final SuspendingConsumer delegate;
  public final Object firstArg;
  public final Object secondArg;

  public SuspendFunctionWrapper(SuspendingConsumer delegate, Object firstArg, Object secondArg, int kind) {
    this.kind = kind;
    this.delegate = delegate;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override
  public final Object accept(SuspendCallback callback, Continuation continuation) {
    switch (kind) {
      case 1: {
        SuspendingConsumer[] sources = {delegate, (SuspendingConsumer) firstArg};
        Object result = FlowCombiner.combine(continuation, callback, CombineDefaults.ARRAY_FACTORY,
            new CombineTransform((Function3) secondArg, null, 6), sources);
        // The COROUTINE_SUSPENDED marker is returned unchanged so the caller suspends; any other
        // result finishes with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      default:
        // Every kind other than 1 throws IllegalArgumentException naming that kind.
        throw new IllegalArgumentException("kind " + kind + " is in SuspendFunctionWrapperLibrary");
    }
  }
}
