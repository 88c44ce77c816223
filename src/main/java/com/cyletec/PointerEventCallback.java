/*
 * Callback node whose pointer-event and velocity hooks default to doing nothing.
 */
package com.cyletec;

public interface PointerEventCallback extends CallbackNode {

    default void onPointerEvent(TimeScale timeScale) {
    }

    default void onVelocity(long j) {
    }
}
