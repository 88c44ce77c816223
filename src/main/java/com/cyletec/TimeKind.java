/*
 * Three time kinds, each named in JSON by its own constant name through JsonProperty.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum TimeKind {
    @JsonProperty("LOCAL_TIME")
    LOCAL_TIME,
    @JsonProperty("TIME_WINDOW")
    TIME_WINDOW,
    @JsonProperty("TIMESTAMP")
    TIMESTAMP
}
