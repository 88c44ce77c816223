/*
 * Load levels mapped to JSON by Jackson, accepting upper- or lower-case names, with UNKNOWN marked
 * as the default for unrecognized values.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum LoadLevel {

    /**
     * Written as the upper-case name; the lower-case alias is only accepted when reading.
     */
    @JsonAlias("unknown")
    @JsonProperty("UNKNOWN")
    @JsonEnumDefaultValue
    UNKNOWN,

    @JsonAlias("full")
    @JsonProperty("FULL")
    FULL,

    @JsonAlias("low")
    @JsonProperty("LOW")
    LOW,

    @JsonAlias("medium")
    @JsonProperty("MEDIUM")
    MEDIUM,

    @JsonAlias("high")
    @JsonProperty("HIGH")
    HIGH
}
