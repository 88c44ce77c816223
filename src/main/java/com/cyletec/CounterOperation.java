/*
 * Coroutine body that reads or increments a shared native counter, chosen by kind. Kind 0 returns
 * the current value and any other kind returns the value after the increment, both taken from
 * SharedCounterHolder at its offset. invoke follows the suspend-lambda pattern: create builds a
 * fresh instance with the same holder for the given continuation, and invokeSuspend then runs it
 * with Unit. Neither branch suspends, so the boxed result is returned directly.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class CounterOperation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int kind;
  public final CounterHolder counterHolder;

  public CounterOperation(CounterHolder counterHolder, Continuation c, int kind) {
    super(2, c);
    this.kind = kind;
    this.counterHolder = counterHolder;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    switch (kind) {
      case 0:
        {
          // Each call gets a new instance for its continuation and ignores the value argument; any
          // kind other than 0 becomes 1 in the copy.
          return new CounterOperation(counterHolder, continuation, 0);
        }
      default:
        {
          return new CounterOperation(counterHolder, continuation, 1);
        }
    }
  }

  @Override
  public final Object invoke(Object value, Object value1) {
    switch (kind) {
      case 0:
        {
          return ((CounterOperation) create((CoroutineScope) value, (Continuation) value1))
              .invokeSuspend(Unit.INSTANCE);
        }
      default:
        {
          return ((CounterOperation) create((CoroutineScope) value, (Continuation) value1))
              .invokeSuspend(Unit.INSTANCE);
        }
    }
  }

  @Override
  public final Object invokeSuspend(Object value) {
    switch (kind) {
      case 0:
        {
          CoroutineSingletons op = CoroutineSingletons.COROUTINE_SUSPENDED;
          // throwOnFailure rethrows if the coroutine was resumed with a failed Result, before the
          // counter is touched.
          ResultKt.throwOnFailure(value);
          // counterLazy is resolved on first use, and its value must be a SharedCounterHolder or
          // the cast throws.
          SharedCounterHolder holder =
              (SharedCounterHolder) (SharedConstants2) counterHolder.counterLazy.getValue();
          return new Integer(holder.counter.nativeGetCounterValue(holder.offset));
        }
      default:
        {
          CoroutineSingletons op2 = CoroutineSingletons.COROUTINE_SUSPENDED;
          ResultKt.throwOnFailure(value);
          SharedCounterHolder holder =
              (SharedCounterHolder) (SharedConstants2) counterHolder.counterLazy.getValue();
          return new Integer(holder.counter.nativeIncrementAndGetCounterValue(holder.offset));
        }
    }
  }
}
