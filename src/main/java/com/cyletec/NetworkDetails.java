package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details when there is no network (NotReadyState
 * carries them, as it carries CheckInBlockedDetails).
 */
public final class NetworkDetails extends NotReadyDetails {
    public static final NetworkDetails DEFAULT = new NetworkDetails();

    @Override
    public final String toString() {
        return "NetworkDetails";
    }
}
