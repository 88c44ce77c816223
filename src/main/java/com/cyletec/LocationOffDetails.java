package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details when location is switched off (NotReadyState
 * carries them, as it carries CheckInBlockedDetails).
 */
public final class LocationOffDetails extends NotReadyDetails {
    public static final LocationOffDetails DEFAULT = new LocationOffDetails();

    @Override
    public final String toString() {
        return "LocationOffDetails";
    }
}
