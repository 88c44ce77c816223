/*
 * Runs an action once, just before the next draw of a view, and then unregisters itself. If the
 * view detaches first, the listener unregisters without running the action. It is registered for
 * both pre-draw and attach-state callbacks. It tracks the current ViewTreeObserver so that removal
 * reaches the observer it was added to.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    /**
     * Refreshed on attach because a view can get a new ViewTreeObserver. Removing a listener from
     * a dead observer throws, hence the isAlive checks.
     */
    public ViewTreeObserver observer;
    public final Runnable action;

    public PreDrawOnceListener(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public static void installOn(View view, Runnable runnable) {
        if (view != null) {
            PreDrawOnceListener preDrawSet = new PreDrawOnceListener(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(preDrawSet);
            view.addOnAttachStateChangeListener(preDrawSet);
            return;
        }
        // A null view is reported and nothing is registered, so the action never runs.
        ErrorReporter2.report("view == null");
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        this.observer = view.getViewTreeObserver();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
