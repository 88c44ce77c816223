/*
 * Animator listener for a snackbar host whose behaviour is fixed by the mode given at
 * construction. At animation end it calls the host's onHidden or onShown. At animation start, mode
 * 1 fades the content's message view, and its second view if visible, in toward the end of the
 * slide, while mode 2 fades them out at once. Mode 0 and modes above 2 do nothing at start and
 * only report hidden or shown at the end.
 */
package com.cyletec;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimationListener extends AnimatorListenerAdapter {

    public final SnackbarHost host;

    // The second argument is not used; only the third selects the mode.
    public SnackbarAnimationListener(SnackbarHost host, int ignored, int mode) {
        this.mode = mode;
        this.host = host;
    }

    public SnackbarAnimationListener(SnackbarHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Modes 0 and 2 report hidden; mode 1 and any other value report shown.
        switch (mode) {
            case 0: {
                host.onHidden();
                break;
            }
            case 1: {
                host.onShown();
                break;
            }
            case 2: {
                host.onHidden();
                break;
            }
            default: {
                host.onShown();
                break;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (mode) {
            case 1: {
                // Fade the content in once the slide has mostly finished.
                SnackbarContentLayout contentLayout = host.contentLayout;
                // The delay is slideDuration minus fadeInDuration so the fade ends with the slide:
                // a slide of 250 and a fade of 180 give a delay of 70. fadeInDuration must not
                // exceed slideDuration, because ViewPropertyAnimator rejects a negative start
                // delay.
                int slideDuration = host.slideDuration;
                int fadeInDuration = host.fadeInDuration;
                // Alpha is set to 0 first so the view stays invisible during the start delay
                // instead of showing at full opacity until the fade begins.
                contentLayout.a.setAlpha(0.0F);
                ViewPropertyAnimator messageAnimator = contentLayout.a.animate().alpha(1.0F);
                long duration = fadeInDuration;
                messageAnimator = messageAnimator.setDuration(duration);
                TimeInterpolator interpolator = contentLayout.c;
                messageAnimator = messageAnimator.setInterpolator(interpolator);
                long delay = slideDuration - fadeInDuration;
                messageAnimator.setStartDelay(delay).start();
                // The second view is animated only when VISIBLE, so a hidden or gone view keeps
                // its alpha untouched.
                if (contentLayout.b.getVisibility() == View.VISIBLE) {
                    contentLayout.b.setAlpha(0.0F);
                    contentLayout.b.animate().alpha(1.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(delay).start();
                }
                break;
            }
            case 2: {
                // Fade the content out immediately.
                SnackbarContentLayout contentLayout = host.contentLayout;
                int fadeOutDuration = host.fadeOutDuration;
                // Resetting alpha to 1 makes the fade start from fully opaque even if an earlier
                // animation left the view partly faded.
                contentLayout.a.setAlpha(1.0F);
                ViewPropertyAnimator messageAnimator = contentLayout.a.animate().alpha(0.0F);
                long duration = fadeOutDuration;
                messageAnimator = messageAnimator.setDuration(duration);
                TimeInterpolator interpolator = contentLayout.c;
                messageAnimator.setInterpolator(interpolator).setStartDelay(0L).start();
                if (contentLayout.b.getVisibility() == View.VISIBLE) {
                    contentLayout.b.setAlpha(1.0F);
                    contentLayout.b.animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(0L).start();
                }
                break;
            }
            default: {
                // Modes other than 1 and 2 add no work at animation start.
                super.onAnimationStart(animator);
                break;
            }
        }
    }

    public final int mode;
}
