/*
 * Forwards each TripGestureListener callback to the gate's gestureListener, but only when the
 * gate's isGestureEnabled allows it. Every callback passes its own distinct id, so each gesture
 * can be switched on or off separately. When a gesture is disabled, the boolean callbacks return
 * false without reaching the listener and the void callbacks drop the event.
 */
package com.cyletec;

import android.view.MotionEvent;

public final class GestureFeatureFilter implements TripGestureListener {
    /**
     * Supplies both the enable check and the listener. gestureListener is cast to
     * TripGestureListener on every call, so it must implement that interface.
     */
    public final GestureTouchView gate;

    public GestureFeatureFilter(GestureTouchView gestureTouchView) {
        this.gate = gestureTouchView;
    }

    @Override // com.cyletec.TripGestureListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        GestureTouchView gestureTouchView = this.gate;
        // && short-circuits, so a disabled double tap never reaches the listener and returns false
        // whatever the listener would have said.
        return gestureTouchView.isGestureEnabled(10) && ((TripGestureListener) gestureTouchView.gestureListener).onDoubleTap(motionEvent);
    }

    @Override // com.cyletec.TripGestureListener
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        GestureTouchView gestureTouchView = this.gate;
        return gestureTouchView.isGestureEnabled(11) && ((TripGestureListener) gestureTouchView.gestureListener).onDoubleTapEvent(motionEvent);
    }

    @Override // com.cyletec.TripGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        GestureTouchView gestureTouchView = this.gate;
        return gestureTouchView.isGestureEnabled(9) && ((TripGestureListener) gestureTouchView.gestureListener).onDown(motionEvent);
    }

    @Override // com.cyletec.TripGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        GestureTouchView gestureTouchView = this.gate;
        // Both events and the velocities f and f2 are passed through unchanged.
        return gestureTouchView.isGestureEnabled(7) && ((TripGestureListener) gestureTouchView.gestureListener).onFling(motionEvent, motionEvent2, f, f2);
    }

    @Override // com.cyletec.TripGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        GestureTouchView gestureTouchView = this.gate;
        // onLongPress has no result, so while id 6 is disabled the press is simply ignored.
        if (gestureTouchView.isGestureEnabled(6)) {
            ((TripGestureListener) gestureTouchView.gestureListener).onLongPress(motionEvent);
        }
    }

    @Override // com.cyletec.TripGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        GestureTouchView gestureTouchView = this.gate;
        // Scroll uses id 0, and the distances f and f2 go through as received.
        return gestureTouchView.isGestureEnabled(0) && ((TripGestureListener) gestureTouchView.gestureListener).onScroll(motionEvent, motionEvent2, f, f2);
    }

    @Override // com.cyletec.TripGestureListener
    public final void onShowPress(MotionEvent motionEvent) {
        GestureTouchView gestureTouchView = this.gate;
        if (gestureTouchView.isGestureEnabled(8)) {
            ((TripGestureListener) gestureTouchView.gestureListener).onShowPress(motionEvent);
        }
    }

    @Override // com.cyletec.TripGestureListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        GestureTouchView gestureTouchView = this.gate;
        return gestureTouchView.isGestureEnabled(12) && ((TripGestureListener) gestureTouchView.gestureListener).onSingleTapConfirmed(motionEvent);
    }

    @Override // com.cyletec.TripGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        GestureTouchView gestureTouchView = this.gate;
        return gestureTouchView.isGestureEnabled(5) && ((TripGestureListener) gestureTouchView.gestureListener).onSingleTapUp(motionEvent);
    }
}
