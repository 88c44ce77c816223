package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the check-in state with no check-in (no ticket to
 * show); a singleton.
 */
public final class NoCheckInState extends CheckInState {
    public static final NoCheckInState INSTANCE = new NoCheckInState();

    private NoCheckInState() {
    }
}
