/*
 * One animator update listener serves two animations, chosen by kind. Kind 0 passes the animated
 * Integer value to the AppBarLayout behavior's A method, together with the coordinator layout and
 * the app bar child. Any other kind passes the animated fraction to
 * ViewPairAnimator.applyFraction. Callers must pass a target and views of the types that kind
 * casts to.
 */
package com.cyletec;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;
    public final View firstView;
    public final View secondView;

    public OffsetUpdateListener(Object target, View firstView, View secondView, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ((AppBarLayout.BaseBehavior) this.target).A((CoordinatorLayout) this.firstView, (com.google.android.material.appbar.b) this.secondView, (Integer) valueAnimator.getAnimatedValue());
                break;
            default:
                ((ViewPairAnimator) this.target).applyFraction(this.firstView, this.secondView, valueAnimator.getAnimatedFraction());
                break;
        }
    }
}
