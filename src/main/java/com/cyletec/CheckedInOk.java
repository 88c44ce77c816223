package com.cyletec;

/**
 * Stand-in written from its caller (CheckInManager.computeCheckInState): the check-in state while
 * checked in with no open issue; the scope carries the check-in time and the travel token.
 */
public final class CheckedInOk extends CheckInState {
    public final TimeoutScope checkIn;

    public CheckedInOk(TimeoutScope checkIn) {
        this.checkIn = checkIn;
    }
}
