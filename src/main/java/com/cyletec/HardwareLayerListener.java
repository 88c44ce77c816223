/*
 * Manages one view's hardware layer and transition alpha for the length of an animation or
 * transition. When an animation starts on a view that draws overlapping content and has no layer
 * yet, the listener gives it a hardware layer and remembers doing so. It removes that layer again
 * when the animation ends. Pausing a transition saves the view's transition alpha in a view tag,
 * and resuming clears that tag.
 */
package com.cyletec;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HardwareLayerListener extends AnimatorListenerAdapter implements AnimatorTransitionListener {
    public final View view;
    /**
     * Set only by onAnimationStart, so onAnimationEnd removes a layer only when this listener
     * added it.
     */
    public boolean layerChanged = false;

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Passes isReverse as false, so a plain end always resets alpha to 1.
        onAnimationEnd(animation, false);
    }

    public HardwareLayerListener(View view) {
        this.view = view;
    }

    @Override
    public final void onTransitionStart(Transition2 transition) {
    }

    @Override
    public final void onTransitionResume(Transition2 transition) {
        int i = IdResources.transition_pause_alpha;
        View view = this.view;
        view.setTag(i, null);
    }

    @Override
    public final void onTransitionEnd(Transition2 transition) {
    }

    @Override
    public final void onTransitionCancel(Transition2 transition) {
    }

    @Override
    public final void onTransitionPause(Transition2 transition) {
        View view = this.view;
        float f;
        // 0 is View.VISIBLE; a hidden view records alpha 0 whatever its real alpha is.
        if (view.getVisibility() == 0) {
            f = ViewAlphaUtils.impl.getTransitionAlpha(view);
        } else {
            f = 0.0f;
        }
        view.setTag(IdResources.transition_pause_alpha, Float.valueOf(f));
    }

    @Override
    public final void onTransitionEndReversed(Transition2 transition) {
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // A cancelled animation still leaves the view fully opaque.
        ViewAlphaUtils.setTranslationAlpha(view, 1.0f);
    }

    @Override
    public final void onAnimationEnd(Animator animation, boolean isReverse) {
        if (this.layerChanged) {
            // 0 is LAYER_TYPE_NONE.
            view.setLayerType(0, null);
        }
        if (!isReverse) {
            ViewAlphaUtils.setTranslationAlpha(view, 1.0f);
            ViewAlphaUtils.impl.getClass();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        View view = this.view;
        // Use a hardware layer while fading views that render overlapping content
        if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
            this.layerChanged = true;
            // 2 is LAYER_TYPE_HARDWARE.
            view.setLayerType(2, null);
        }
    }
}
