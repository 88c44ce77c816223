/*
 * Forwards animation settings to a view's ViewPropertyAnimator while reaching the view only
 * through a weak reference. Each method re-reads the reference and does nothing once the view has
 * been collected. A null listener clears the animator's listener instead of being wrapped.
 */
package com.cyletec;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public ViewAnimator(final View view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * Being weak, this reference does not keep the view from being garbage collected.
     */
    public final WeakReference<View> viewRef;

    public void setAlpha(float alpha) {
        View cachedView = viewRef.get();
        if (cachedView != null) {
            cachedView.animate().alpha(alpha);
        }
    }

    public void cancelAnimation() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void setTranslationY(float translationY) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(translationY);
        }
    }

    public void setDuration2(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public void setListener2(AnimationCallback listener) {
        View view = viewRef.get();
        if (view != null) {
            if (listener != null) {
                view.animate().setListener(new AnimatorDispatchListener(1, view, listener));
            } else {
                view.animate().setListener(null);
            }
        }
    }

}
