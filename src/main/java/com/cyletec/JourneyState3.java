/*
 * Journey states bound to JSON through Jackson by their exact names. UNKNOWN is marked as the
 * fallback for unrecognised names when the mapper enables default-value reading.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum JourneyState3 {
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,
    @JsonProperty("UPCOMING_JOURNEY")
    UPCOMING_JOURNEY,
    @JsonProperty("ON_JOURNEY")
    ON_JOURNEY,
    @JsonProperty("RETURN_HOME")
    RETURN_HOME,
    @JsonProperty("REFRESH_SEARCH")
    REFRESH_SEARCH
}
