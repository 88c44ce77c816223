/*
 * Passes touch events to an Android GestureDetector. The detector's listener is a
 * GestureFeatureFilter built with this view, so recognised gestures come back to this class.
 * handleTouchEvent returns the detector's flag for whether the event was consumed.
 */
package com.cyletec;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureTouchView extends BaseGestureDetector {

    public final GestureDetector gestureDetector;

    /** Process various movement gestures */
    public GestureTouchView(Context context, FocusOwner focusOwner) {
        super(context, focusOwner);

        // The listener needs this instance, so it can only be created after the superclass
        // constructor has run.
        GestureFeatureFilter simpleOnGestureListener = new GestureFeatureFilter(this);

        GestureDetector detector = new GestureDetector(context, simpleOnGestureListener);
        gestureDetector = detector;
    }

    @Override
    public final boolean handleTouchEvent(MotionEvent motionEvent) {
        return this.gestureDetector.onTouchEvent(motionEvent);
    }
}
