/*
 * Network connection kinds, each written by its own name; with Jackson's unknown-enum default
 * enabled, unrecognized input reads as OTHER.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum ConnectionType {
    @JsonEnumDefaultValue @JsonProperty("OTHER") OTHER,
    @JsonProperty("NONE") NONE,
    @JsonProperty("WIFI") WIFI,
    @JsonProperty("MOBILE_DATA") MOBILE_DATA
}
