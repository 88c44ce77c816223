/*
 * A contract for collecting signals from motion events as JSON, with snapshot and reset.
 */
package com.cyletec;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface MotionEventSignals {
    JSONObject getSignals();

    void onMotionEvent(MotionEvent motionEvent);

    JSONObject getSnapshot();

    void reset();
}
