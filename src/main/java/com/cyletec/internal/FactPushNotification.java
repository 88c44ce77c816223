package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class FactPushNotification extends TrackingEvent {

  @JsonProperty("factLabel")
  private final String factLabel;

  /**
   * Used by Jackson. Under NON_DEFAULT, a null comment and an empty factLabel match these defaults
   * and are left out of the JSON.
   */
  private FactPushNotification() {
    this(null, "");
  }

  public FactPushNotification(String comment, String factLabel) {
    super(TrackingEvent.EventType.FACT_PUSH_NOTIFICATION, comment);
    this.factLabel = factLabel;
  }

  /**
   * Builds the FactPushNotification.
   */
  public static final class Builder extends TrackingEvent.Builder<Builder> {

    /**
     * Fixed at construction; the comment comes from the base builder.
     */
    private final String factLabel;

    /**
     * Creating a FactPushNotification.Builder.
     * @param factLabel the factLabel of the push notification
     */
    public Builder(String factLabel) {
      super();
      this.factLabel = factLabel;
    }

    /**
     * Build a FactPushNotification with the values set in the builder.
     *
     * @return the FactPushNotification
     */
    public FactPushNotification build() {
      return new FactPushNotification(comment, factLabel);
    }

    @Override
    public Builder self() {
      return this;
    }
  }
}
