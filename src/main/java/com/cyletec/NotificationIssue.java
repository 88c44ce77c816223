package com.cyletec;

/**
 * A check-in issue kind CheckInManager.computeCheckInState picks (notifications not allowed); callers only compare
 * and carry it.
 */
public final class NotificationIssue extends CheckInIssue {
    public static final NotificationIssue INSTANCE = new NotificationIssue();

    private NotificationIssue() {
    }
}
