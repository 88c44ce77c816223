/*
 * Jackson enum; unknown names read as UNKNOWN when the mapper enables default enum values.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum BeOutLikelihood {
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,
    @JsonProperty("BE_OUT_LIKELY")
    BE_OUT_LIKELY
}
