/*
 * A Runnable with two behaviours for a TouchForwarder, chosen by mode. Mode 0 asks the source
 * view's parent to stop intercepting touches. Any other mode tries to start forwarding: it clears
 * the owner's callbacks, then goes on only if the view is enabled, not long-clickable, and
 * onForwardingStarted returns true.
 */
package com.cyletec;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class TouchInterceptRunnable implements Runnable {
    public final int mode;
    public final TouchForwarder owner;

    public TouchInterceptRunnable(TouchForwarder touchForwarder, int i) {
        this.mode = i;
        this.owner = touchForwarder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        TouchForwarder owner = this.owner;
        switch (i) {
            case 0:
                ViewParent parent = owner.sourceView.getParent();
                // A view with no parent gets no request, and the runnable does nothing else.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                }
                break;
            default:
                owner.clearCallbacks();
                View view = owner.sourceView;
                if (view.isEnabled() && !view.isLongClickable() && owner.onForwardingStarted()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // cancel the gesture the source view has in progress
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL, with equal down and event times at
                    // now, zero coordinates and no meta state.
                    MotionEvent motionEventObtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    view.onTouchEvent(motionEventObtain);
                    // recycle hands the obtained event back, so it must not be used after this
                    // line.
                    motionEventObtain.recycle();
                    // The flag is set only after the cancel has been delivered and only on this
                    // path, so a failed check leaves forwarding unchanged.
                    owner.forwarding = true;
                    break;
                }
                break;
        }
    }
}
