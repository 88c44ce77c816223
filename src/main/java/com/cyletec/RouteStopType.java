/*
 * Route stop kinds serialized by name; when Jackson's default-enum feature is on, unmatched
 * strings read as UNKNOWN.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum RouteStopType {
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,
    @JsonProperty("JOURNEY_LEG")
    JOURNEY_LEG,
    @JsonProperty("WAYPOINT")
    WAYPOINT
}
