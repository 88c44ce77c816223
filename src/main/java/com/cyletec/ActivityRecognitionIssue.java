package com.cyletec;

/**
 * A check-in issue kind CheckInManager.computeCheckInState picks (activity recognition permission missing); callers only compare and
 * carry it.
 */
public final class ActivityRecognitionIssue extends CheckInIssue {
    public static final ActivityRecognitionIssue INSTANCE = new ActivityRecognitionIssue();

    private ActivityRecognitionIssue() {
    }
}
