package com.cyletec;

import android.view.GestureDetector;

/**
 * Combination of gesture listeners
 */
public interface TripGestureListener
        extends GestureDetector.OnGestureListener,
                GestureDetector.OnDoubleTapListener {
}
