/*
 * Lists the monitoring states, each serialized by Jackson under its own constant name.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum MonitoringStatus {
    /**
     * Jackson deserializes unknown values as DISABLED only when the mapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
     */
    @JsonEnumDefaultValue
    @JsonProperty("DISABLED")
    DISABLED,
    @JsonProperty("CURRENT_LOCATION_UNKNOWN_OR_INACCURATE")
    CURRENT_LOCATION_UNKNOWN_OR_INACCURATE,
    @JsonProperty("LOCATION_SETTINGS_DISABLED")
    LOCATION_SETTINGS_DISABLED,
    @JsonProperty("LOCATION_PERMISSION_MISSING")
    LOCATION_PERMISSION_MISSING,
    @JsonProperty("ACTIVITY_RECOGNITION_PERMISSION_MISSING")
    ACTIVITY_RECOGNITION_PERMISSION_MISSING,
    @JsonProperty("APP_IN_BACKGROUND")
    APP_IN_BACKGROUND,
    @JsonProperty("OUTSIDE_MONITORING_REGION")
    OUTSIDE_MONITORING_REGION,
    @JsonProperty("READY")
    READY
}
