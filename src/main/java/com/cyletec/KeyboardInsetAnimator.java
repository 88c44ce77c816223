/*
 * Keeps a view visually in place while an inset animation moves its layout, then lets it slide to
 * its new spot. onPrepare records the screen top before the layout change. onStart measures the
 * new top and offsets the view back by the difference, onProgress moves it as the animation
 * advances, and onEnd clears the offset.
 */
package com.cyletec;

import android.view.View;

import java.util.List;

public final class KeyboardInsetAnimator extends InsetsAnimationCallbackHolder {

    public final View view;
    public final int[] location = new int[2];
    public int initialTop;
    public int translation;

    public KeyboardInsetAnimator(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void onEnd(final InsetsAnimation animation) {
        view.setTranslationY(0f);
    }

    @Override
    public final void onPrepare(final InsetsAnimation animation) {
        view.getLocationOnScreen(location);
        // onStart compares against this value, so it must be recorded before layout changes.
        initialTop = location[1];
    }

    @Override
    public final WindowInsetsCompat onProgress(final WindowInsetsCompat insets, final List list) {

        for (final InsetsAnimation animation : (List<InsetsAnimation>) list) {
            // Only the first animation whose type mask includes bit 8 drives the translation.
            if ((animation.impl.getTypeMask() & 8) != 0) {
                final float y = Interpolation.lerp(translation, animation.impl.getFraction(), 0);
                view.setTranslationY(y);
                break;
            }
        }

        return insets;
    }

    @Override
    public final InsetsBounds onStart(final InsetsAnimation animation, final InsetsBounds bounds) {

        view.getLocationOnScreen(location);
        final int newTop = location[1];
        // For example, a top of 900 before and 600 after gives a translation of 300, so the view
        // is drawn where it started.
        translation = initialTop - newTop;
        view.setTranslationY(translation);
        return bounds;
    }
}
