/*
 * Abstract JSON-mapped pairing of a CheckState with the Instant it refers to. Unknown JSON fields
 * are ignored, and subclasses decide whether the state is terminal.
 */
package com.cyletec;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.time.Instant;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class TimedState {

  @JsonProperty("state")
  protected final CheckState state;

  @JsonProperty("timestamp")
  protected final Instant timestamp;

  public TimedState(CheckState state, Instant timestamp) {
    this.state = state;
    this.timestamp = timestamp;
  }

  public abstract boolean isTerminal();

  public Instant getTimestamp() {
    return this.timestamp;
  }

  public CheckState getState() {
    return this.state;
  }

  @Override
  public String toString() {
    // An epoch timestamp prints as the state alone, for example [X]. Any other timestamp prints as
    // [X @ timestamp] in Instant's ISO form.
    if (Instant.EPOCH.equals(this.timestamp)) {
      return "[" + String.valueOf(this.state) + "]";
    }

    return "[" + String.valueOf(this.state) + " @ " + this.timestamp + "]";
  }
}
