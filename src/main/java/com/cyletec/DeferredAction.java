/*
 * Runnable whose behaviour is fixed by the constructor used, recorded in kind. Kind 0 delivers one
 * lifecycle event to a LifecycleStateRegistry, with executed guarding against repeats. Kind 1
 * follows a swipe-dismiss settle: while the behaviour's drag helper keeps settling, it reposts
 * itself on the view's next animation frame. When settling ends, it calls the dismiss listener's
 * hide on the view, but only if the constructor's flag was true.
 */
package com.cyletec;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class DeferredAction implements Runnable {

    public final int kind;
    public boolean executed;
    public final Object target;
    public final Object argument;

    public DeferredAction(LifecycleStateRegistry lifecycleRegistry, LifecycleEvent event) {
        this.kind = 0;
        this.target = lifecycleRegistry;
        this.argument = event;
    }

    public DeferredAction(SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        this.kind = 1;
        this.argument = swipeDismissBehavior;
        this.target = view;
        // In this mode executed holds the caller's choice of whether to hide the view once
        // settling ends, and run never changes it.
        this.executed = z;
    }

    @Override
    public final void run() {
        int i = kind;
        boolean z = executed;
        Object view = target;
        Object argument = this.argument;
        switch (i) {
            case 0: {
                // Setting executed after the call turns later runs of the same instance into
                // no-ops, so the event is delivered at most once.
                if (!z) {
                    ((LifecycleStateRegistry) view).handleLifecycleEvent((LifecycleEvent) argument);
                    executed = true;
                }
                return;
            }
            default: {
                View view2 = (View) view;
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) argument;
                DragHelper dragHelper = swipeDismissBehavior.a;
                // A null drag helper counts as finished settling.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    view2.postOnAnimation(this);
                    return;
                }
                if (z) {
                    CompositeHandler dismissListener = swipeDismissBehavior.b;
                    if (dismissListener != null) {
                        dismissListener.hide(view2);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
