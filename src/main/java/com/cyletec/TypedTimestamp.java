/*
 * An immutable pair of an Instant and a BeOutLikelihood, which Jackson maps from the JSON keys
 * "timestamp" and "type". Unknown keys are ignored, and serialization leaves out fields still
 * equal to the no-arg constructor's values.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

/**
 * A timestamp with an attached type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class TypedTimestamp {
  @JsonProperty("timestamp")
  private final Instant timestamp;

  @JsonProperty("type")
  private final BeOutLikelihood type;

  public TypedTimestamp(Instant timestamp, BeOutLikelihood type) {
    this.timestamp = timestamp;
    this.type = type;
  }

  // Jackson-related constructor
  private TypedTimestamp() {
    // Gives EPOCH and UNKNOWN as the values for any key the JSON does not supply.
    this(Instant.EPOCH, BeOutLikelihood.UNKNOWN);
  }

  public BeOutLikelihood getType() {
    return type;
  }

  @Override
  public String toString() {
    return "[" + type + " @ " + timestamp + ']';
  }
}
