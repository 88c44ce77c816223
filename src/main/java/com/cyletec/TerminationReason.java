/*
 * Termination reasons that Jackson serializes under their own names. An unrecognized name reads as
 * UNKNOWN when the mapper enables default values for unknown enum names.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum TerminationReason {
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,
    @JsonProperty("DEVICE_SHUTDOWN")
    DEVICE_SHUTDOWN,
    @JsonProperty("USER_TERMINATION")
    USER_TERMINATION,
    @JsonProperty("SYSTEM_TERMINATION")
    SYSTEM_TERMINATION
}
