/*
 * Puts a swiped view back at rest once its animator finishes, and hands the position and
 * visibility captured at construction back to the owning SwipeTranslationHelper.
 */
package com.cyletec;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final SwipeTranslationHelper owner;
    public final boolean visible;
    public final int position;

    public AnimationEndListener(SwipeTranslationHelper owner, boolean visible, int position) {
        this.owner = owner;
        this.visible = visible;
        this.position = position;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The view's own offset is zeroed before applyTranslation runs, so that call sees the view
        // already at rest.
        owner.view.setTranslationX(0.0f);
        owner.applyTranslation(0.0f, position, visible);
    }
}
