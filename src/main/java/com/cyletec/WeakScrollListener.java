/*
 * The delegate is held weakly, and the anchor view is read from the inherited target as a
 * WeakReference. attachTo registers with a given observer, and removal happens lazily on the first
 * scroll event after the delegate is gone.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Forwards scroll changes to a weakly held listener and unregisters itself
 * from the view's observer once that listener has been collected.
 */
public final class WeakScrollListener extends KeysetWrapper
        implements ViewTreeObserver.OnScrollChangedListener {

    public final WeakReference<ViewTreeObserver.OnScrollChangedListener> listenerRef;

    public WeakScrollListener(
            View anchor,
            ViewTreeObserver.OnScrollChangedListener delegate) {
        super(anchor);
        this.listenerRef = new WeakReference<>(delegate);
    }

    public final void attachTo(ViewTreeObserver observer) {
        observer.addOnScrollChangedListener(this);
    }

    @Override
    public final void onScrollChanged() {
        ViewTreeObserver.OnScrollChangedListener delegate = listenerRef.get();
        if (delegate != null) {
            delegate.onScrollChanged();
            return;
        }
        // With the delegate collected, removal uses the anchor's current observer rather than the
        // one passed to attachTo.
        View anchor = (View) ((WeakReference) target).get();
        if (anchor != null) {
            ViewTreeObserver activeObserver = anchor.getViewTreeObserver();
            // Calling a dead ViewTreeObserver throws, so removal is attempted only on a live one.
            if (activeObserver != null && activeObserver.isAlive()) {
                activeObserver.removeOnScrollChangedListener(this);
            }
        }
    }
}
