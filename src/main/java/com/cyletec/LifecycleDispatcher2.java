/*
 * Forwards AndroidX lifecycle events to one of two targets, chosen by an integer type. Type 0
 * treats the target as a ForegroundTracker and sets its inForeground flag true on start and false
 * on stop. Any other type treats the target as a ManagedView: on destroy it disposes the view's
 * disposable, clears the field and requests a layout.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class LifecycleDispatcher2 implements LifecycleEventObserver {
    public final int type;
    public final Object target;

    /**
     * The caller must pair the type with a matching target, because onStateChanged casts target by
     * type and a mismatch throws ClassCastException on the first event.
     */
    public LifecycleDispatcher2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event lifecycleEvent) {
        int i = this.type;
        Object obj = this.target;
        // The type given at construction selects which target is driven by the lifecycle
        switch (i) {
            case 0:
                ForegroundTracker tracker = (ForegroundTracker) obj;
                if (lifecycleEvent == Lifecycle.Event.ON_START) {
                    tracker.inForeground = true;
                    return;
                } else {
                    // Every event other than start and stop leaves the flag unchanged.
                    if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
                        tracker.inForeground = false;
                        return;
                    }
                    return;
                }
            default:
                ManagedView view = (ManagedView) obj;
                if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                    Disposable2 disposable = view.disposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    // Clearing the field after disposing means a second destroy event finds null
                    // and does not dispose the same object twice.
                    view.disposable = null;
                    view.requestLayout();
                    return;
                }
                return;
        }
    }
}
