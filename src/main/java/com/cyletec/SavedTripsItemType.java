package com.cyletec;

/**
 * Row kinds of the saved trips list. The list adapter uses the ordinal as the view type.
 */
public enum SavedTripsItemType {
    COCKPIT,
    COCKPIT_UNKNOWN,
    COCKPIT_ONBOARDING,
    COCKPIT_PRECONDITIONS_NOT_MET,
    TRIPS_TITLE,
    TRIPS_LAST_SYNC,
    TRIP,
    NO_JOURNEYS,
    NO_JOURNEYS_AFTER_MIGRATION,
    NOTIFICATION_SETTINGS
}
