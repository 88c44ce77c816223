/*
 * Jackson-mapped plan states, each read and written as its own name; UNPLANNED is the default
 * value, used for unknown strings when Jackson's read-unknown-as-default enum feature is on.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonProperty;

public enum PlanStatus {
  @JsonProperty("PLANNED")
  PLANNED,
  @JsonProperty("CANCELLED")
  CANCELLED,
  @JsonProperty("BEGIN_PARTIAL_CANCELLATION")
  BEGIN_PARTIAL_CANCELLATION,
  @JsonProperty("END_PARTIAL_CANCELLATION")
  END_PARTIAL_CANCELLATION,
  @JsonProperty("NOT_SERVICED")
  NOT_SERVICED,
  @JsonEnumDefaultValue
  @JsonProperty("UNPLANNED")
  UNPLANNED
}
