/*
 * Message kinds that Jackson reads and writes under these names; UNKNOWN is the default constant
 * for unrecognised values.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum MessageType {
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,
    @JsonProperty("INFO")
    INFO,
    @JsonProperty("OFFER")
    OFFER
}
