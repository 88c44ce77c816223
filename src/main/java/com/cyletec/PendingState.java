package com.cyletec;

/**
 * Written from its callers (CheckInStateHandler publishes it, EasyRideStatusCoroutine tests for it):
 * the check-in state while a check-in is being processed; pending is what is being processed (the
 * handler passes null).
 */
public final class PendingState extends CheckInState {
    public final Object pending;

    public PendingState(Object pending) {
        this.pending = pending;
    }
}
