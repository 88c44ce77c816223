package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Kind of a nudge action (NudgeAction.getType()), written from its callers: only the constant the
 * code names is known; other names map to UNKNOWN when the mapper reads unknown enum values as the
 * default.
 */
public enum ActionKind {
    @JsonProperty("WEB_VIEW")
    WEB_VIEW,
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN
}
