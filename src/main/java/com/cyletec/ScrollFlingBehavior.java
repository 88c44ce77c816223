/*
 * Runs each fling as a FlingCoroutine in the context of the Dispatchers.MAIN holder, passing the
 * velocity, this behaviour and the offset spec, and suspends the caller until the coroutine
 * finishes.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

public final class ScrollFlingBehavior implements AnimationSpec {
  public final ScalarHolder dispatcher;
  public DecayAnimation decay;

  public ScrollFlingBehavior(DecayAnimation decayAnimation) {
    ScalarHolder mainDispatcher = Dispatchers.MAIN;
    this.decay = decayAnimation;
    this.dispatcher = mainDispatcher;
  }

  @Override
  public final Object performFling(OffsetAnimationSpec offset, float velocity, Continuation continuation) {
    return BuildersKt.withContext(this.dispatcher, new FlingCoroutine(velocity, this, offset, null), continuation);
  }
}
