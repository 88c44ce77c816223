/*
 * Four likelihood levels for Jackson: each reads from its upper-case name or lower-case alias and
 * writes as the upper-case name. Unknown values map to UNKNOWN when Jackson's default-value
 * feature is enabled.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum Likelihood {
    @JsonAlias({"unknown"})
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,
    @JsonAlias({"unlikely"})
    @JsonProperty("UNLIKELY")
    UNLIKELY,
    @JsonAlias({"likely"})
    @JsonProperty("LIKELY")
    LIKELY,
    @JsonAlias({"certain"})
    @JsonProperty("CERTAIN")
    CERTAIN
}
