/*
 * Calls the owning FancyTabView's updateShape on every ValueAnimator update. The kind given at
 * construction picks a switch case, but each case, including unknown kinds, does the same two
 * steps.
 */
package com.cyletec;

import android.animation.ValueAnimator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;

    public final FancyTabView owner;

    public AnimationUpdateListener(FancyTabView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int kind = this.kind;
        FancyTabView owner = this.owner;

        switch (kind) {
            case 0:
                // getClass() dereferences the animator, so a null animator throws
                // NullPointerException before the view is touched.
                animator.getClass();
                owner.updateShape();
                break;
            case 1:
                animator.getClass();
                owner.updateShape();
                break;
            case 2:
                animator.getClass();
                owner.updateShape();
                break;
            default:
                animator.getClass();
                owner.updateShape();
                break;
        }
    }
}
