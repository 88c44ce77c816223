package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Kind of an alternative journey. Only the constant the code names is known; other names map to UNKNOWN when the mapper
 * reads unknown enum values as the default.
 */
public enum AlternativeType {
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN
}
