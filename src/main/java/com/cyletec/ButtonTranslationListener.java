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
        // kind 0 moves favoriteButton. Any other value moves icDeleteFavorite.
        switch(this.kind) {
            case 0: {
                final int none = DepDestView.NONE;
                ((MaterialButton)this.views.favoriteButton).setTranslationX(
                        (Float) valueAnimator.getAnimatedValue()
                );
                break;
            }
            default:
                final int none = DepDestView.NONE;
                ((ImageButton)this.views.icDeleteFavorite).setTranslationX(
                        (Float) valueAnimator.getAnimatedValue()
                );
        }
    }
}
