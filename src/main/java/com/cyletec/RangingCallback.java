package com.cyletec;

/**
 * Stand-in: the subscribe callback of a ranging completable (DispatchAdapter2 kind 25 hands the
 * observer to BeaconRangingEvents.subscribeRanging).
 */
public interface RangingCallback {
    void onEvent(RangingObserver observer);
}
