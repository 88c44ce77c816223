/*
 * Base listener: subclasses must handle onEvent for a JsonErrorResponse, while the five lifecycle
 * hooks default to doing nothing.
 */
package com.cyletec;

@SuppressWarnings("unused")
public abstract class EventAdapter {
    public abstract void onEvent(JsonErrorResponse event);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onReset() {
    }

}
