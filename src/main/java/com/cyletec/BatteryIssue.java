package com.cyletec;

/**
 * A check-in issue kind CheckInManager.computeCheckInState picks (battery optimization active); callers only compare and
 * carry it.
 */
public final class BatteryIssue extends CheckInIssue {
    public static final BatteryIssue INSTANCE = new BatteryIssue();

    private BatteryIssue() {
    }
}
