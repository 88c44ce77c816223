package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details when the device does not support the check-in (NotReadyState
 * carries them, as it carries CheckInBlockedDetails).
 */
public final class NotSupportedDetails extends NotReadyDetails {
    public static final NotSupportedDetails DEFAULT = new NotSupportedDetails();

    @Override
    public final String toString() {
        return "NotSupportedDetails";
    }
}
