/*
 * Gate-proximity values read from JSON by their exact names. When Jackson's
 * read-unknown-as-default feature is enabled, an unrecognized string maps to UNKNOWN.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum GateProximity {
   @JsonEnumDefaultValue
   @JsonProperty("UNKNOWN")
   UNKNOWN,
   @JsonProperty("WITHIN")
   WITHIN,
   @JsonProperty("WITHIN_BEHIND_GATE")
   WITHIN_BEHIND_GATE,
   @JsonProperty("NEARBY")
   NEARBY;
}
