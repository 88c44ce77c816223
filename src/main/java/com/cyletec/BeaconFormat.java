/*
 * Lists the beacon formats and binds each constant to a JSON name with Jackson annotations.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum BeaconFormat {
    /**
     * If the mapper's read-unknown-enum-as-default feature is on, unrecognized JSON values read as
     * UNKNOWN.
     */
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,
    @JsonProperty("IBEACON")
    IBEACON,
    @JsonProperty("EDDYSTONE_EID")
    EDDYSTONE_EID,
    @JsonProperty("EDDYSTONE_TLM")
    EDDYSTONE_TLM,
    @JsonProperty("EDDYSTONE_URL")
    EDDYSTONE_URL,
    @JsonProperty("EDDYSTONE_UID")
    EDDYSTONE_UID
}
