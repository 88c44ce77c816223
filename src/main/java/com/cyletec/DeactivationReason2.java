/*
 * Lists the possible reasons for a deactivation, each mapped by Jackson to a JSON string equal to
 * its constant name.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum DeactivationReason2 {

    /**
     * Jackson uses this constant for unrecognized JSON values when
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled.
     */
    @JsonEnumDefaultValue()
    @JsonProperty(value = "DEACTIVATION_REQUESTED")
    DEACTIVATION_REQUESTED,

    @JsonProperty(value = "ACTIVATION_ON_ANOTHER_DEVICE")
    ACTIVATION_ON_ANOTHER_DEVICE,

    @JsonProperty(value = "CANCELLATION_REQUESTED")
    CANCELLATION_REQUESTED,

    @JsonProperty(value = "SERVER_DEACTIVATION")
    SERVER_DEACTIVATION,

}
