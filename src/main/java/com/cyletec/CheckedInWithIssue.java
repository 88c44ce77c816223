package com.cyletec;

/**
 * Stand-in written from its caller (CheckInManager.computeCheckInState): the check-in state while
 * checked in with an open issue (carried in the scope), and the time in milliseconds since which an
 * issue has been shown.
 */
public final class CheckedInWithIssue extends CheckInState {
    public final TimeoutScope checkIn;
    public final long since;

    public CheckedInWithIssue(TimeoutScope checkIn, long since) {
        this.checkIn = checkIn;
        this.since = since;
    }
}
