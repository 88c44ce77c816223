/*
 * Runnable that makes one of two static FusedLocationSource calls on the stored target, with kind
 * picking which.
 */
package com.cyletec;

public final class ActionTask implements Runnable2 {
    public final int kind;
    public final FusedLocationSource target;

    public ActionTask(FusedLocationSource target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        FusedLocationSource target = this.target;
        // Only kind 0 resets the last location; every other value, including negatives, clears the
        // current location.
        switch (kind) {
            case 0:
                FusedLocationSource.callResetLastLocation(target);
                break;
            default:
                FusedLocationSource.callClearCurrentLocation(target);
                break;
        }
    }
}
