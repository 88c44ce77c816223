package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details when the check-in service is down (NotReadyState
 * carries them, as it carries CheckInBlockedDetails).
 */
public final class ServiceDownDetails extends NotReadyDetails {
    public static final ServiceDownDetails DEFAULT = new ServiceDownDetails();

    @Override
    public final String toString() {
        return "ServiceDownDetails";
    }
}
