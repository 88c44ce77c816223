package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details of a blocked check-in, told
 * while no ready-state observer runs (NotReadyState carries them, as it carries CheckOutReasonState
 * for a server check-out).
 */
public final class CheckInBlockedDetails extends NotReadyDetails {
    public static final CheckInBlockedDetails DEFAULT = new CheckInBlockedDetails();

    @Override
    public final String toString() {
        return "CheckInBlockedDetails";
    }
}
