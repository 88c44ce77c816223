package com.cyletec;

import kotlin.jvm.functions.Function1;

public abstract class AnimationUtils2 {
  public static final int ZERO = 0;

  static {
    LazyFactory.create(LazyMode.NONE, new IndexedInitializer(23));
  }

  /**
   * The TransitionState and its effect are created only when the slot read by L() holds the
   * Defaults9.CONFIG sentinel, and are reused otherwise.
   */
  public static final TransitionState rememberTransition(Object targetState, String label, Observer4 composer, int changed) {
    e81 composerImpl = (e81)composer;
    Object cached = composerImpl.L();
    CacheFactory empty = Defaults9.CONFIG;
    if (cached == empty) {
      cached = new TransitionState(new DispatchHolder(targetState), null, label);
      composerImpl.g0(cached);
    }

    TransitionState transition = (TransitionState)cached;
    // & binds tighter than |. With changed = 15 the flags are 48 | 14 | 8 = 62.
    transition.Content(targetState, composerImpl, 48 | changed & 14 | changed & 8);
    Object effect = composerImpl.L();
    if (effect == empty) {
      effect = new SwitchedFunction(transition, 28);
      composerImpl.g0(effect);
    }

    ValidityTimeUtils.attachEffect(transition, (Function1)effect, composerImpl);
    return transition;
  }

  public static final StateKey rememberDeferredAnimation(TransitionState transition, ValueConverter converter, String label, Observer4 composer, int changed, int defaults) {
    // Bit 2 of defaults replaces label with "DeferredAnimation".
    if ((defaults & 2) != 0) {
      label = "DeferredAnimation";
    }

    boolean transitionChanged = ((e81)composer).f(transition);
    e81 composerImpl = (e81)composer;
    Object cached = composerImpl.L();
    CacheFactory empty = Defaults9.CONFIG;
    // The StateKey is rebuilt whenever f(transition) returns true, not only when the slot is
    // empty.
    if (transitionChanged || cached == empty) {
      cached = new StateKey(transition, converter, label);
      composerImpl.g0(cached);
    }

    StateKey deferred = (StateKey)cached;
    // The non-short-circuit | always calls both f and h.
    boolean keysChanged = composerImpl.f(transition) | composerImpl.h(deferred);
    Object effect = composerImpl.L();
    if (keysChanged || effect == empty) {
      effect = new TransitionEffect(transition, deferred, 2);
      composerImpl.g0(effect);
    }

    ValidityTimeUtils.attachEffect(deferred, (Function1)effect, composerImpl);
    // On a target change the existing syncer's animation receives the segment's mapped initial and
    // target values and its spec. Nothing happens while the state holds null.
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
