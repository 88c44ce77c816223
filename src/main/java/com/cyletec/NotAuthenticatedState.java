package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the check-in state while the SDK reports the user
 * as not authenticated; a singleton.
 */
public final class NotAuthenticatedState extends CheckInState {
    public static final NotAuthenticatedState INSTANCE = new NotAuthenticatedState();

    private NotAuthenticatedState() {
    }
}
