/*
 * A single animator listener serving three uses, picked by mode. Mode 0 tracks running animators
 * on an AnimatedTransition and removes them from the map on end. Mode 1 forwards start, cancel and
 * end to AnimationCallbacks. Any other mode finishes an insets animation on end. payload and owner
 * are cast to whatever the mode expects, so the constructor and arguments must match the mode.
 */
package com.cyletec;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorDispatchListener extends AnimatorListenerAdapter {
    public final int mode;
    public final Object payload;
    public final Object owner;

    /**
     * The view becomes owner; payload must be AnimationCallbacks for mode 1 and InsetsAnimation
     * for modes other than 0 and 1.
     */
    public AnimatorDispatchListener(int mode, View view, Object payload) {
        super();
        this.mode = mode;
        this.payload = payload;
        this.owner = view;
    }

    /**
     * Fixes mode 0: start adds the animator to the transition's currentAnimators, and end removes
     * it from both that list and the map.
     */
    public AnimatorDispatchListener(AnimatedTransition transition, StringKeyMap stringKeyMap) {
        super();
        this.mode = 0;
        this.owner = transition;
        this.payload = stringKeyMap;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only mode 1 reacts to a cancel; other modes fall back to the adapter's default.
        switch (mode) {
            case 1:
                ((AnimationCallbacks) payload).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int mode = this.mode;
        Object owner = this.owner;
        Object payload = this.payload;
        switch (mode) {
            case 0: {
                ((StringKeyMap) payload).remove(animator);
                ((AnimatedTransition) owner).currentAnimators.remove(animator);
                return;
            }
            case 1: {
                ((AnimationCallbacks) payload).onEnd();
                return;
            }
            default: {
                InsetsAnimation listener = (InsetsAnimation) payload;
                // The fraction is set to 1 before dispatching the end, so the end handlers see the
                // animation as fully progressed.
                listener.impl.setFraction(1.0f);
                InsetsAnimationHelper.dispatchEnd((View) owner, listener, null);
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 0:
                ((AnimatedTransition) this.owner).currentAnimators.add(animator);
                return;
            case 1:
                ((AnimationCallbacks) this.payload).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
