/*
 * Journey event types that Jackson reads from their exact JSON names. Unrecognised names map to
 * UNKNOWN when the mapper enables READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum JourneyEventType {

    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,

    @JsonProperty("USER_STARTED_JOURNEY_LEG")
    USER_STARTED_JOURNEY_LEG,

    @JsonProperty("USER_ARRIVED_AT_STOP")
    USER_ARRIVED_AT_STOP,

    @JsonProperty("USER_ABORTED_JOURNEY")
    USER_ABORTED_JOURNEY
}
