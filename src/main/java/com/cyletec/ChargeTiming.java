/*
 * Lists the timing classes a charge can fall into, each serialized by Jackson under its own
 * constant name.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum ChargeTiming {
    @JsonProperty("EARLY")
    EARLY,
    @JsonProperty("LATE")
    LATE,
    @JsonProperty("ON_TIME")
    ON_TIME,
    @JsonProperty("EXCLUDE_BECAUSE_TOO_FAR_FROM_CURRENT_DATE")
    EXCLUDE_BECAUSE_TOO_FAR_FROM_CURRENT_DATE
}
