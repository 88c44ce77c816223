/*
 * User statuses that Jackson maps from identical strings. An unknown string becomes NOT_APPLICABLE
 * only when the mapper enables reading unknown enum values as the default.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum VibeUserStatus {

    @JsonEnumDefaultValue @JsonProperty("NOT_APPLICABLE") NOT_APPLICABLE,
    @JsonProperty("NO_ACCOUNT") NO_ACCOUNT,
    @JsonProperty("AWAITING_DATA") AWAITING_DATA,
    @JsonProperty("OUT_OF_REGION") OUT_OF_REGION,
    @JsonProperty("USER_IDLE") USER_IDLE;
}
