package com.cyletec;

/**
 * Stand-in written from its callers (NotReadyState extends it, EasyRideViewModel and CheckInManager
 * keep the current state as it): the root of the check-in states. A state is neither ready nor
 * checked out unless its subclass says so.
 */
public abstract class CheckInState {

    public boolean isReady() {
        return false;
    }

    public boolean isCheckedOut() {
        return false;
    }
}
