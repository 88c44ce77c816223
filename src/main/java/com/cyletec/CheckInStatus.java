/*
 * Lists the states reported for check-in readiness, from missing permissions, disabled settings
 * and power restrictions to an unreachable server and READY. Jackson reads and writes each
 * constant under a JSON name identical to its own, so renaming a constant in Java leaves the wire
 * format unchanged.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum CheckInStatus {
    /**
     * When a JSON value matches none of these names, Jackson maps it here instead of failing,
     * provided the mapper has READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE enabled.
     */
    @JsonEnumDefaultValue
    @JsonProperty(value = "UNKNOWN")
    UNKNOWN,
    @JsonProperty(value = "STOPPED")
    STOPPED,
    @JsonProperty(value = "CURRENT_LOCATION_UNKNOWN_OR_INACCURATE")
    CURRENT_LOCATION_UNKNOWN_OR_INACCURATE,
    @JsonProperty(value = "LOCATION_SETTINGS_DISABLED")
    LOCATION_SETTINGS_DISABLED,
    @JsonProperty(value = "LOCATION_PERMISSION_MISSING")
    LOCATION_PERMISSION_MISSING,
    @JsonProperty(value = "ACTIVITY_RECOGNITION_PERMISSION_MISSING")
    ACTIVITY_RECOGNITION_PERMISSION_MISSING,
    @JsonProperty(value = "APP_IN_BACKGROUND")
    APP_IN_BACKGROUND,
    @JsonProperty(value = "OUTSIDE_CHECK_IN_REGION")
    OUTSIDE_CHECK_IN_REGION,
    /**
     * Marked for removal, yet still read from and written to JSON under its own name until
     * deleted.
     */
    @Deprecated(forRemoval = true)
    @JsonProperty(value = "OUTSIDE_MONITORING_REGION")
    OUTSIDE_MONITORING_REGION,
    @JsonProperty(value = "NO_NEARBY_STOPS")
    NO_NEARBY_STOPS,
    @JsonProperty(value = "BACKGROUND_USAGE_RESTRICTED")
    BACKGROUND_USAGE_RESTRICTED,
    @JsonProperty(value = "BATTERY_SAVER_ENABLED")
    BATTERY_SAVER_ENABLED,
    @JsonProperty(value = "BATTERY_OPTIMIZATION_ENABLED")
    BATTERY_OPTIMIZATION_ENABLED,
    @JsonProperty(value = "COULD_NOT_REACH_SERVER")
    COULD_NOT_REACH_SERVER,
    @JsonProperty(value = "READY")
    READY;
}
