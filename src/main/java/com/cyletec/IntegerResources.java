/*
 * Holds resource identifiers as static int fields, one per named integer resource, for lookups by
 * id; the fields are not final, and the private constructor blocks instantiation.
 */
package com.cyletec;

public final class IntegerResources {
    public static int cyletec_active_journey_finish_after_arrival_millis = 2131427331;
    public static int cyletec_active_journey_start_before_departure_millis = 2131427332;
    public static int cyletec_intent_home_min_distance_meters = 2131427333;
    public static int cyletec_intent_monitor_min_distance_meters = 2131427334;
    public static int cyletec_intent_monitor_min_interval_millis = 2131427335;
    public static int cyletec_intent_search_max_age_millis = 2131427336;

    private IntegerResources() {
    }
}
