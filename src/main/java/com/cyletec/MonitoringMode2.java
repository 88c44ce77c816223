package com.cyletec;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Monitoring strategy as the SDK's public state reports it; the same JSON names as MonitoringMode, which it is converted from.
 */
public enum MonitoringMode2 {
    @JsonProperty("NO_MONITORING")
    NO_MONITORING,
    @JsonProperty("CONTINUOUS")
    CONTINUOUS,
    @JsonProperty("CHECK_IN")
    CHECK_IN
}
