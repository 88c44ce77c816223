package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details when no stop is near enough to check in (NotReadyState
 * carries them, as it carries CheckInBlockedDetails).
 */
public final class NoStopDetails extends NotReadyDetails {
    public static final NoStopDetails DEFAULT = new NoStopDetails();

    @Override
    public final String toString() {
        return "NoStopDetails";
    }
}
