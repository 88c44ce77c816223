/*
 * Station area values for Jackson. When unknown-enum-default reading is enabled, any unrecognised
 * string maps to UNKNOWN.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum StationArea {
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,
    @JsonProperty("INSIDE")
    INSIDE,
    @JsonProperty("OUTSIDE")
    OUTSIDE
}
