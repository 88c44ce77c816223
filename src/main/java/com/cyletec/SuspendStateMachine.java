/*
 * When resumed, stores the result, sets label's sign bit, and calls owner.invokeSuspend again with
 * a null first argument and this continuation, returning whatever that call returns.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that re-enters the owner's suspending method when resumed.
 */
public final class SuspendStateMachine extends ContinuationImpl {
  public final TileOwner owner;

  public SuspendStateMachine(TileOwner owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  public int label;
  public Object result;

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return owner.invokeSuspend(null, this);
  }
}
