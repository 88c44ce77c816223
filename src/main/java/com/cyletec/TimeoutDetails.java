package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details when the check-in service did not answer in time (NotReadyState
 * carries them, as it carries CheckInBlockedDetails).
 */
public final class TimeoutDetails extends NotReadyDetails {
    public static final TimeoutDetails DEFAULT = new TimeoutDetails();

    @Override
    public final String toString() {
        return "TimeoutDetails";
    }
}
