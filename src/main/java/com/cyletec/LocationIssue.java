package com.cyletec;

/**
 * A check-in issue kind CheckInManager.computeCheckInState picks (location permission missing, location off or precise location missing); callers only compare
 * and carry it.
 */
public final class LocationIssue extends CheckInIssue {
    public static final LocationIssue INSTANCE = new LocationIssue();

    private LocationIssue() {
    }
}
