/*
 * Lists the event kinds that Jackson reads and writes by their exact constant names.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum EventType {
    /**
     * When Jackson's read-unknown-enum-as-default feature is enabled, any unrecognized string
     * deserializes to UNKNOWN instead of failing.
     */
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,
    @JsonProperty("ACTIVATE")
    ACTIVATE,
    @JsonProperty("DEACTIVATE")
    DEACTIVATE,
    @JsonProperty("BE_IN")
    BE_IN,
    @JsonProperty("BE_OUT")
    BE_OUT,
    @JsonProperty("CHECK_IN")
    CHECK_IN,
    @JsonProperty("CHECK_OUT")
    CHECK_OUT,
    @JsonProperty("STATION_DEPARTURE")
    STATION_DEPARTURE,
    @JsonProperty("STATION_ARRIVAL")
    STATION_ARRIVAL,
    @JsonProperty("REALTIME_LOCALISATION")
    REALTIME_LOCALISATION,
    @JsonProperty("LOCATION")
    LOCATION
}
