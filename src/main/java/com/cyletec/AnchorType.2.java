package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON names equal the constant names; renaming a constant needs the annotation kept to stay
 * wire-compatible.
 */
public enum AnchorType {
    @JsonProperty("DEPARTURE")
    DEPARTURE,
    @JsonProperty("ARRIVAL")
    ARRIVAL
}
