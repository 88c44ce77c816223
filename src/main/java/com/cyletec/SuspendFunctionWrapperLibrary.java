package com.cyletec;

import androidx.room.RoomDatabase;
import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * The kinds of SuspendFunctionWrapper that no file of the set or the build builds (0, 5: Room's createFlow map), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class SuspendFunctionWrapperLibrary implements SuspendingConsumer {
  public final int kind;
  public final SuspendingConsumer delegate;
  public final Object firstArg;
  public final Object secondArg;

  SuspendFunctionWrapperLibrary(SuspendingConsumer delegate, Object firstArg, Object secondArg, int kind) {
    this.kind = kind;
    this.delegate = delegate;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override
  public final Object accept(SuspendCallback callback, Continuation continuation) {
    switch (kind) {
      case 0: {
        Object result = delegate.accept(new FlowTransform(callback, (String) firstArg, (Context) secondArg, 3),
            continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      case 5: {
        Object result = delegate.accept(new FlowTransform(callback, (RoomDatabase) firstArg, (Reporter) secondArg, 5),
            continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
      }
      default:
      	throw new IllegalArgumentException("kind " + kind);
    }
  }
}
