/*
 * Base tracking event holding an EventType and an optional comment, plus forceFlush and debug
 * flags set only through the constructors. Jackson picks the concrete class from the event's own
 * "type" property using the subtype names below. When no name matches, it falls back to
 * TrackingEvent itself. Subclasses add their own fields and extend the self-typed Builder, which
 * collects the comment.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.Locale;

@SuppressWarnings({"unused", "WeakerAccess"})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonSubTypes({
    // Each name here must equal the JSON value of the matching EventType constant, such as "CIXO"
    // for CheckInStatus, because the type id is read from the serialized type field.
    @JsonSubTypes.Type(AlternativeJourneysEvent.class),
    @JsonSubTypes.Type(CampaignEvent.class),
    @JsonSubTypes.Type(value = CampaignNotification.class, name = "CAMPAIGN_PUSH_NOTIFICATION"),
    @JsonSubTypes.Type(value = CheckOutCancellationEvent.class, name = "CHECK_OUT_CANCELLATION"),
    @JsonSubTypes.Type(value = CheckInStatus.class, name = "CIXO"),
    @JsonSubTypes.Type(value = DeparturePlanningNotification.class, name = "DEPARTURE_PLANNING"),
    @JsonSubTypes.Type(value = LowStorageError.class, name = "DEVICE_STORAGE_LOW"),
    @JsonSubTypes.Type(UnclassifiedError.class),
    @JsonSubTypes.Type(value = FactPushNotification.class, name = "FACT_PUSH_NOTIFICATION"),
    @JsonSubTypes.Type(value = InfoMessage.class, name = "INFO"),
    @JsonSubTypes.Type(value = JourneyPlanningEvent.class, name = "JOURNEY_PLANNING"),
    @JsonSubTypes.Type(value = LogoutEvent.class, name = "LOGOUT"),
    @JsonSubTypes.Type(value = NetworkLatency.class, name = "NETWORK_LATENCY"),
    @JsonSubTypes.Type(value = PurchaseEvent.class, name = "PURCHASE"),
    @JsonSubTypes.Type(value = ReadyToCheckInEvent.class, name = "READY_TO_CHECK_IN"),
    @JsonSubTypes.Type(value = RichPushNotification.class, name = "RICH_PUSH_NOTIFICATION"),
    @JsonSubTypes.Type(value = StateNotification.class, name = "STATE"),
})
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
    defaultImpl = TrackingEvent.class)
public class TrackingEvent {
  // Overrides the class-level NON_DEFAULT so type is always written. With EXISTING_PROPERTY,
  // Jackson adds no type id of its own, so this property is the only discriminator readers see.
  @JsonInclude
  @JsonProperty("type")
  private final EventType type;

  @JsonProperty("comment")
  private final String comment;

  // Fixed at construction; the two- and three-argument constructors default the flags they do not
  // take to false.
  private final boolean forceFlush;
  private final boolean debug;

  public TrackingEvent(EventType type, String comment) {
    this(type, comment, false, false);
  }

  public TrackingEvent(EventType type, String comment, boolean forceFlush) {
    this(type, comment, forceFlush, false);
  }

  /** Used for deserialization */
  private TrackingEvent() {
    // Starting point for Jackson: type UNKNOWN, comment null, both flags false.
    this(EventType.UNKNOWN, null);
  }

  // All other constructors delegate here. No argument is checked, so type and comment may be null.
  public TrackingEvent(EventType type, String comment, boolean forceFlush, boolean debug) {
    this.type = type;
    this.comment = comment;
    this.forceFlush = forceFlush;
    this.debug = debug;
  }

  public String getComment() {
    return comment;
  }

  public EventType getType() {
    return type;
  }

  public boolean isDebug() {
    return debug;
  }

  public boolean isForceFlush() {
    return forceFlush;
  }

  @Override
  public String toString() {
    // Example: type INFO, a null comment, forceFlush true and debug false give "[INFO comment:]
    // (as forceFlush metric)"; a null comment prints as nothing.
    return String.format(
        Locale.ENGLISH,
        "[%s comment:%s]%s%s",
        type,
        comment == null ? "" : comment,
        forceFlush ? " (as forceFlush metric)" : "",
        debug ? " (as debug metric)" : "");
  }

  // T is the concrete builder type, returned by self() so setters chain without casts; withMessage
  // is another name for setComment.
  public abstract static class Builder<T extends Builder<T>> {
    protected String comment;

    public abstract T self();

    public T setComment(String comment) {
      this.comment = comment;
      return self();
    }

    public T withMessage(String message) {
      return setComment(message);
    }
  }

  // Each @JsonProperty value equals its constant name, so the wire value stays fixed even if a
  // constant is renamed. Subtype names in @JsonSubTypes must match these strings. UNKNOWN is used
  // for unrecognized values only when Jackson's READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE
  // feature is enabled.
  public enum EventType {
    @JsonProperty("ALTERNATIVE_JOURNEYS_FOUND")
    ALTERNATIVE_JOURNEYS_FOUND,

    @JsonProperty("ALTERNATIVE_JOURNEYS_REQUEST_FAILED")
    ALTERNATIVE_JOURNEYS_REQUEST_FAILED,

    @JsonProperty("CAMPAIGN_ACTION_OPENED")
    CAMPAIGN_ACTION_OPENED,

    @JsonProperty("CAMPAIGN_ACTION_OPENED_FIRST_TIME")
    CAMPAIGN_ACTION_OPENED_FIRST_TIME,

    @JsonProperty("CAMPAIGN_DETAILS_OPENED")
    CAMPAIGN_DETAILS_OPENED,

    @JsonProperty("CAMPAIGN_DETAILS_OPENED_FIRST_TIME")
    CAMPAIGN_DETAILS_OPENED_FIRST_TIME,

    @JsonProperty("CAMPAIGN_NUDGE_SHOWN_FIRST_TIME")
    CAMPAIGN_NUDGE_SHOWN_FIRST_TIME,

    @JsonProperty("CAMPAIGN_NUDGE_SHOWN")
    CAMPAIGN_NUDGE_SHOWN,

    @JsonProperty("CAMPAIGN_OFFER_DISPLAYED")
    CAMPAIGN_OFFER_DISPLAYED,

    @JsonProperty("CAMPAIGN_OFFER_REDEEMED")
    CAMPAIGN_OFFER_REDEEMED,

    @JsonProperty("CAMPAIGN_OFFER_REDEMPTION_ERROR")
    CAMPAIGN_OFFER_REDEMPTION_ERROR,

    @JsonProperty("CAMPAIGN_PUSH_NOTIFICATION")
    CAMPAIGN_PUSH_NOTIFICATION,

    @JsonProperty("CHECK_OUT_CANCELLATION")
    CHECK_OUT_CANCELLATION,

    @JsonProperty("CIXO")
    CIXO,

    @JsonProperty("DATABASE_ERROR")
    DATABASE_ERROR,

    @JsonProperty("DEPARTURE_PLANNING")
    DEPARTURE_PLANNING,

    @JsonProperty("DEVICE_STORAGE_LOW")
    DEVICE_STORAGE_LOW,

    @JsonProperty("FACT_PUSH_NOTIFICATION")
    FACT_PUSH_NOTIFICATION,

    @JsonProperty("FILE_STORAGE_ERROR")
    FILE_STORAGE_ERROR,

    @JsonProperty("INFO")
    INFO,

    @JsonProperty("JOURNEY_PLANNING")
    JOURNEY_PLANNING,

    @JsonProperty("LOGOUT")
    LOGOUT,

    @JsonProperty("NETWORK_ERROR")
    NETWORK_ERROR,

    @JsonProperty("NETWORK_LATENCY")
    NETWORK_LATENCY,

    @JsonProperty("PARSING_ERROR")
    PARSING_ERROR,

    @JsonProperty("PURCHASE")
    PURCHASE,

    @JsonProperty("READY_TO_CHECK_IN")
    READY_TO_CHECK_IN,

    @JsonProperty("RICH_PUSH_NOTIFICATION")
    RICH_PUSH_NOTIFICATION,

    @JsonProperty("STATE")
    STATE,

    @JsonProperty("UNCLASSIFIED_ERROR")
    UNCLASSIFIED_ERROR,

    /** Fallback used when an unrecognized type value is deserialized. */
    @JsonEnumDefaultValue
    @JsonProperty("UNKNOWN")
    UNKNOWN,
  }
}
