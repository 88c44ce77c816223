package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Fuel of a shared vehicle. Only the constant the code names is known; other names map to UNKNOWN when the mapper
 * reads unknown enum values as the default.
 */
public enum FuelType {
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN
}
