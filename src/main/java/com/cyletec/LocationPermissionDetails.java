package com.cyletec;

/**
 * Written from its caller (CheckInStateHandler): the not-ready details when the fine location permission is missing (NotReadyState
 * carries them, as it carries CheckInBlockedDetails).
 */
public final class LocationPermissionDetails extends NotReadyDetails {
    public static final LocationPermissionDetails DEFAULT = new LocationPermissionDetails();

    @Override
    public final String toString() {
        return "LocationPermissionDetails";
    }
}
