/*
 * Logout tracking event that Jackson reads and writes as JSON under the keys vid, reason and
 * comment, passing EventType.LOGOUT and the comment to TrackingEvent. It can come from JSON
 * through the annotated constructor, where vid and reason are marked required. It can also be
 * built in code through Builder, which takes the vehicle id and reason up front and the comment
 * from the inherited builder state.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LogoutEvent extends TrackingEvent {
  @JsonProperty("vid")
  private final String vehicleId;
  @JsonProperty("reason")
  private final LogoutReason reason;

  /**
   * Instantiates a new Logout event.
   */
  @JsonCreator
  public LogoutEvent(@JsonProperty(value = "vid", required = true) String vehicleId,
      @JsonProperty(value = "reason", required = true) LogoutReason reason,
      @JsonProperty("comment") String comment) {
    super(EventType.LOGOUT, comment, true);
    this.vehicleId = vehicleId;
    this.reason = reason;
  }

  public enum LogoutReason {
    @JsonProperty("BACKEND")
    BACKEND,
    @JsonProperty("APP")
    APP,
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN
  }

  public static class Builder extends TrackingEvent.Builder<Builder> {
    private final String vehicleId;
    private final LogoutReason reason;

    public Builder(String vehicleId, LogoutReason reason) {
      this.vehicleId = vehicleId;
      this.reason = reason;
    }

    @Override
    public Builder self() {
      return this;
    }

    public LogoutEvent build() {
      return new LogoutEvent(vehicleId, reason, comment);
    }
  }
}
