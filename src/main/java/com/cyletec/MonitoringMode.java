/*
 * Lists three monitoring modes for Jackson; NO_MONITORING is used for unknown input when
 * default-value reading is enabled.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum MonitoringMode {

    @JsonEnumDefaultValue
    @JsonProperty("NO_MONITORING")
    NO_MONITORING,
    @JsonProperty("CONTINUOUS")
    CONTINUOUS,
    @JsonProperty("CHECK_IN")
    CHECK_IN,
}
