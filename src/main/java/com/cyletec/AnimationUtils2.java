/*
 * Keeps a TransitionState and a StateKey alive across recompositions in the Composer's remembered
 * slots, and attaches a remembered effect to each. rememberTransition creates its transition only
 * once and hands it the current target state on every call. rememberDeferredAnimation takes that
 * transition, builds a StateKey bound to it, and rebuilds the key when a different transition
 * instance arrives. When the transition reports a changed target, it pushes the segment's mapped
 * start and end values and spec into the syncer that the key currently holds.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public abstract class AnimationUtils2 {
  public static final int ZERO = 0;

  static {
    kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new IndexedInitializer(23));
  }

  public static final TransitionState rememberTransition(Object targetState, String label, Composer composer, int changed) {
    Composer composerImpl = (Composer)composer;
    Object cached = composerImpl.rememberedValue();
    Object empty = Composer.Companion.getEmpty();
    // The first composition finds the Empty sentinel, so the transition is created and stored
    // once; later recompositions read back the same instance.
    if (cached == empty) {
      cached = new TransitionState(new DispatchHolder(targetState), null, label);
      composerImpl.updateRememberedValue(cached);
    }

    TransitionState transition = (TransitionState)cached;
    // Passes the caller's change bits for targetState (mask 14) together with the fixed flag 48.
    transition.Content(targetState, composerImpl, 48 | changed & 14 | changed & 8);
    Object effect = composerImpl.rememberedValue();
    if (effect == empty) {
      effect = new SwitchedFunction(transition, 28);
      composerImpl.updateRememberedValue(effect);
    }

    ValidityTimeUtils.attachEffect(transition, (Function1)effect, composerImpl);
    return transition;
  }

  public static final StateKey rememberDeferredAnimation(TransitionState transition, ValueConverter converter, String label, Composer composer, int changed, int defaults) {
    // Bit 2 of defaults marks the label argument as omitted, so the default label replaces it.
    if ((defaults & 2) != 0) {
      label = "DeferredAnimation";
    }

    boolean transitionChanged = ((Composer)composer).changed(transition);
    Composer composerImpl = (Composer)composer;
    Object cached = composerImpl.rememberedValue();
    Object empty = Composer.Companion.getEmpty();
    // A new transition instance forces a new StateKey, so the key never stays bound to a previous
    // transition.
    if (transitionChanged || cached == empty) {
      cached = new StateKey(transition, converter, label);
      composerImpl.updateRememberedValue(cached);
    }

    StateKey deferred = (StateKey)cached;
    // Uses the non-short-circuit operator so both changed calls always run and record their values
    // in the slot table.
    boolean keysChanged = composerImpl.changed(transition) | composerImpl.changedInstance(deferred);
    Object effect = composerImpl.rememberedValue();
    if (keysChanged || effect == empty) {
      effect = new TransitionEffect(transition, deferred, 2);
      composerImpl.updateRememberedValue(effect);
    }

    ValidityTimeUtils.attachEffect(deferred, (Function1)effect, composerImpl);
    // A null syncer means no animation has been set up yet, so nothing is updated for this target
    // change.
    if (transition.isTargetChanged()) {
      StateSyncer syncer = (StateSyncer)((StateHolder)deferred.state).getValue();
      if (syncer != null) {
        TransitionState owner = deferred.transition;
        syncer.animation.update(syncer.valueMapper.invoke(owner.getSegment().getInitialState()), syncer.valueMapper.invoke(owner.getSegment().getTargetState()), (ServiceContract)syncer.specProvider.invoke(owner.getSegment()));
      }
    }

    return deferred;
  }
}
