package com.cyletec;

/**
 * Written from its callers (CheckInStateHandler implements it, DispatchingLambda kind 16 calls
 * it): told each new value.
 */
public interface ValueListener {

    void onValue(Object value);
}
