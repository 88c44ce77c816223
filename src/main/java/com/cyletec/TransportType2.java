/*
 * Transport types that Jackson reads and writes under the names given; when the mapper enables
 * reading unknown values as the default, an unrecognised JSON value reads as UNKNOWN.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum TransportType2 {
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,
    @JsonProperty("NONE")
    NONE,
    @JsonProperty("INTERMODAL_PUBLIC_TRANSPORT")
    INTERMODAL_PUBLIC_TRANSPORT,
    @JsonProperty("INTERMODAL_PRIVATE_TRANSPORT")
    INTERMODAL_PRIVATE_TRANSPORT
}
