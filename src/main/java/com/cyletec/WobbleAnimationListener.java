package com.cyletec;

import android.view.animation.Animation;

import ch.sbb.mobile.android.vnext.common.views.SbbPaymentMethodsStackView;

/**
 * Written from its caller, TaskDispatcher3 kind 6 (the payment card stack's wobble run), which
 * builds kind 2: when one wobble ends, the next one is queued while the stack view still wants to
 * wobble, as the stack view's other version (uicomponents/views) does in place.
 */
public final class WobbleAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final Object target;

    public WobbleAnimationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 2: {
                SbbPaymentMethodsStackView view = (SbbPaymentMethodsStackView) this.target;
                if (view.getShouldWobble()) {
                    view.startWobble();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
