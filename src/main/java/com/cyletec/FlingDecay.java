/*
 * Turns a fling velocity into one scroll step and returns how much of it was used. apply first
 * checks that dispatching is still allowed. It then converts the float into a long offset through
 * the dispatcher and scrolls the holder's animation. The consumed offset is mapped back to a float
 * the same way.
 */
package com.cyletec;

public final class FlingDecay implements FloatAnimationSource {
    public final AnimationDispatcher animation;
    public final AnimationConfig holder;

    public FlingDecay(AnimationDispatcher animationDispatcher, AnimationConfig j) {
        this.animation = animationDispatcher;
        this.holder = j;
    }

    @Override
    public final float apply(float f) {
        float fAbs = Math.abs(f);
        AnimationDispatcher dispatcher = this.animation;
        // A zero velocity skips this check, so it cannot throw even when dispatching has been
        // switched off.
        if (fAbs != 0.0f && !((Boolean) dispatcher.shouldDispatch.invoke()).booleanValue()) {
            throw new StateKind("The fling animation was cancelled", 0);
        }
        long offset = dispatcher.toOffset(dispatcher.reverseDelta(f));
        AnimationDispatcher distanceAnimation = this.holder.animation;
        // Source 2 is set before scrolling, so applyToScroll and performScroll both see it.
        distanceAnimation.scrollSource = 2;
        ScrollEffect effect = distanceAnimation.effect;
        // Route through the effect only when it exists and the content can scroll
        return dispatcher.reverseConsumed(dispatcher.toFloat(
                effect != null && (distanceAnimation.state.canScrollForward() || distanceAnimation.state.canScrollBackward())
                        ? effect.applyToScroll(offset, distanceAnimation.scrollSource, distanceAnimation.scrollCallback)
                        : distanceAnimation.performScroll(distanceAnimation.scrollScope, offset, 2)));
    }
}
