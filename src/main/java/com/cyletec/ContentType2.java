/*
 * JSON enum of content kinds. UNKNOWN is the fallback for unrecognized values when Jackson's
 * default-enum feature is on.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum ContentType2 {
    @JsonProperty("INFO")
    INFO,
    @JsonProperty("OFFER")
    OFFER,
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN
}
