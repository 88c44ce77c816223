package com.cyletec.internal;

import com.cyletec.InstantSerializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.time.Instant;

/**
 * Represents a timestamped tracking event.
 */

public class TimestampedEvent {

  /**
   * Creates a new timestamped event.
   *
   * @param trackingEvent tracking event
   * @param timestamp timestamp
   */
  public TimestampedEvent(TrackingEvent trackingEvent, Instant timestamp) {
    event = trackingEvent;
    this.timestamp = timestamp;
  }

  /**
   * Used for deserialization; defaults to an unexpected-error event at the epoch.
   */
  private TimestampedEvent() {
    // Placeholder values keep the final fields non-null before Jackson fills them. An event left
    // unpopulated shows up as an unexpected-error metric at Instant.EPOCH.
    this((new UnclassifiedError.UnclassifiedErrorBuilder("Unexpected error", null)
        .setComment("Failure to deserialize metric")).build(), Instant.EPOCH);
  }

  /**
   * The event's properties are written at the top level beside "timestamp", not nested under an
   * "event" key.
   */
  @JsonUnwrapped
  private final TrackingEvent event;

  /**
   * This uses InstantJsonSerializer instead of Jackson's default handling of Instant.
   */
  @JsonProperty("timestamp")
  @JsonSerialize(using = InstantSerializer.class)
  private final Instant timestamp;
}
