package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Kind of token an SDK session holds.
 */
public enum LoginMethod {
    @JsonEnumDefaultValue
    @JsonProperty("NONE")
    NONE,
    @JsonProperty("ANONYMOUS")
    ANONYMOUS,
    @JsonProperty("JWT")
    JWT
}
