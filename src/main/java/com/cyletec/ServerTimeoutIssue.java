package com.cyletec;

/**
 * A check-in issue kind CheckInManager.computeCheckInState picks (the server did not answer in time); callers only compare
 * and carry it.
 */
public final class ServerTimeoutIssue extends CheckInIssue {
    public static final ServerTimeoutIssue INSTANCE = new ServerTimeoutIssue();

    private ServerTimeoutIssue() {
    }
}
