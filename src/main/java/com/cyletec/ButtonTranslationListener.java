package com.cyletec;

import android.animation.ValueAnimator;
import android.widget.ImageButton;

import ch.sbb.mobile.android.vnext.common.views.DepDestView;

import com.google.android.material.button.MaterialButton;

/**
 * One update listener shared by two animations; kind chooses which button moves horizontally.
 */
public final class ButtonTranslationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final FragmentViewBinding views;

    public ButtonTranslationListener(FragmentViewBinding views, int kind) {
        this.kind = kind;
        this.views = views;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // kind 0 moves the via toggle button. Any other value moves the switch (swap) button: the two
        // side buttons FocusChangeHandler kind 1 slides out while an input has focus.
        switch(this.kind) {
            case 0: {
                final int none = DepDestView.NONE;
                this.views.viaToggleButton.setTranslationX(
                        (Float) valueAnimator.getAnimatedValue()
                );
                break;
            }
            default:
                final int none = DepDestView.NONE;
                this.views.switchButton.setTranslationX(
                        (Float) valueAnimator.getAnimatedValue()
                );
        }
    }
}
