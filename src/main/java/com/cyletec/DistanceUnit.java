/*
 * Three distance units, each mapped in JSON to its own constant name.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum DistanceUnit {
    @JsonProperty("METERS")
    METERS,
    @JsonProperty("KILOMETERS")
    KILOMETERS,
    @JsonProperty("MILES")
    MILES
}
