/*
 * Activation lifecycle states, each mapped by Jackson to the JSON string of its own name.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum ActivationState {
    /**
     * Fallback for unrecognized names when the mapper enables the default-value feature.
     */
    @JsonEnumDefaultValue @JsonProperty("UNKNOWN")
    UNKNOWN,
    @JsonProperty("DISABLED")
    DISABLED,
    @JsonProperty("INACTIVE")
    INACTIVE,
    @JsonProperty("PROCESSING_ACTIVATION")
    PROCESSING_ACTIVATION,
    @JsonProperty("ACTIVE")
    ACTIVE,
    @JsonProperty("PROCESSING_DEACTIVATION")
    PROCESSING_DEACTIVATION
}
