/*
 * Focus-owning touch handler that has the location controller apply its camera options whenever a
 * touch ends, then defers to the superclass.
 */
package com.cyletec;

import android.content.Context;
import android.view.MotionEvent;

public final class TapReleaseDetector extends FocusOwner {
    public final LocationTrackingController callback;

    public TapReleaseDetector(LocationTrackingController callback,
            Context context) {
        super(context, true);
        this.callback = callback;
    }

    @Override
    public final boolean handleTouchEvent(MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP. A null event skips the callback but is still passed
        // on.
        if (motionEvent != null && motionEvent.getActionMasked() == 1) {
            this.callback.applyCameraOptions();
        }
        return super.handleTouchEvent(motionEvent);
    }
}
