/*
 * Jackson-serializable pair of a waypoint and the instant it was sent. The waypoint's properties
 * are flattened into the same JSON object, and a sentTimestamp property written by
 * InstantSerializer is added beside them; a null timestamp is left out.
 */
package com.cyletec;

import com.cyletec.model.domain.timeline.Waypoint;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;

@JsonInclude(JsonInclude.Include.NON_NULL)
public final class TimestampedWaypoint<T extends Waypoint> {
  @JsonUnwrapped
  private final T waypoint;
  
  @JsonProperty("sentTimestamp")
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant sentTimestamp;
  
  public TimestampedWaypoint(T paramT, Instant paramInstant) {
    this.waypoint = paramT;
    this.sentTimestamp = paramInstant;
  }
}
