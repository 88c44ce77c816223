/*
 * Gesture listener that turns flings into SwipeEvents for a SwipeState, counting only flings along
 * the state's orientation. Orientation 1 checks horizontal flings and orientation 2 vertical ones;
 * a disabled state or a fling mostly along the other axis sends no event. Each callback that
 * returns a value returns true, so every gesture is reported as consumed.
 */
package com.cyletec;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener implements GestureDetector.OnGestureListener {
    public final SwipeState swipeState;

    public SwipeGestureListener(SwipeState swipeState) {
        this.swipeState = swipeState;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true on the down event makes GestureDetector report the touch as handled,
        // which is needed for the later fling to be detected from the same gesture.
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        SwipeState swipeState = this.swipeState;
        // The handler is cast before the disabled check, so onSwipe must hold a SwipeHandler even
        // while swiping is disabled.
        SwipeHandler onEvent = (SwipeHandler) swipeState.onSwipe;

        if (!swipeState.disabled) {
            if (swipeState.orientation == 1) {
                // Is the fling orientation correct?
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    // Positive velocity gives direction 1, anything else 2: velocityX = -800 with
                    // velocityY = 200 gives SwipeEvent(2).
                    onEvent.invoke(new SwipeEvent(velocityX > 0 ? 1 : 2));
                    return true;
                }
            } else if (swipeState.orientation == 2) {
                // Is the fling orientation correct?
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    onEvent.invoke(new SwipeEvent(velocityY > 0 ? 1 : 2));
                }
            }
        }
        // Reached also when swiping is disabled or the orientation is neither 1 nor 2, so the
        // fling is still reported as consumed.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
