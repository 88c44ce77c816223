/*
 * Defines the data shared by campaign events: campaign, nudge and community identifiers plus the
 * nudge type, layered on TrackingEvent. It also tells Jackson which concrete subclass to create
 * from the value of the event's existing "type" property. Subclass constructors pass an event type
 * and comment up to TrackingEvent and the four campaign values into final fields. The nested
 * generic builder needs campaign id, nudge id and nudge type when it is created, and treats
 * community id as optional.
 */
package com.cyletec.internal;

import com.cyletec.MessageType;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Base class for campaign events.
 */
@JsonSubTypes({
    // Each name is matched against the "type" value when JSON is read. With EXISTING_PROPERTY,
    // Jackson writes no separate type id, so a name only round-trips if the serialized "type"
    // property carries the same string.
    @JsonSubTypes.Type(name = "CAMPAIGN_ACTION_OPENED", value = CampaignActionNotification.class),
    @JsonSubTypes.Type(name = "CAMPAIGN_ACTION_OPENED_FIRST_TIME",
        value = CampaignActionOpenedFirstTime.class),
    @JsonSubTypes.Type(name = "CAMPAIGN_DETAILS_OPENED",
        value = CampaignDetailsOpenedEvent.class),
    @JsonSubTypes.Type(name = "CAMPAIGN_DETAILS_OPENED_FIRST_TIME",
        value = CampaignDetailsOpenedFact.class),
    @JsonSubTypes.Type(name = "CAMPAIGN_NUDGE_SHOWN",
        value = CampaignNudgeShownEvent.class),
    @JsonSubTypes.Type(name = "CAMPAIGN_NUDGE_SHOWN_FIRST_TIME",
        value = UnknownCampaignEvent.class),
    @JsonSubTypes.Type(name = "CAMPAIGN_OFFER_DISPLAYED",
        value = CampaignOfferDisplayedEvent.class),
    @JsonSubTypes.Type(name = "CAMPAIGN_OFFER_REDEEMED",
        value = CampaignOfferRedeemedEvent.class)
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type", defaultImpl = CampaignEvent.class)
public abstract class CampaignEvent extends TrackingEvent {

  public CampaignEvent(EventType eventType, String optionalComment,
               String campaignId, String nudgeId,
               String communityId, MessageType nudgeType) {
    // The event type and optional comment go to TrackingEvent; none of the campaign values are
    // checked for null here.
    super(eventType, optionalComment);
    this.campaignId = campaignId;
    this.nudgeId = nudgeId;
    this.communityId = communityId;
    this.nudgeType = nudgeType;
  }

  /**
   * Base class for campaign events' builders.
   *
   * @param <T> derived builder
   */
  public abstract static class CampaignEventBuilder<T extends CampaignEventBuilder<T>>
      extends Builder<T> {
    /**
     * Stays null unless withCommunityId is called, unlike the three final values fixed by the
     * constructor.
     */
    protected String communityId;
    protected final String campaignId;
    protected final MessageType nudgeType;

    /**
     * Creates builder with specified parameters.
     *
     * @param campaignId campaign identifier
     * @param nudgeId nudge identifier
     * @param nudgeType nudge type
     */
    public CampaignEventBuilder(String campaignId, String nudgeId,
                                MessageType nudgeType) {
      this.campaignId = campaignId;
      this.nudgeId = nudgeId;
      this.nudgeType = nudgeType;
    }

    /**
     * Builder setter.
     *
     * @param communityId community identifier
     * @return this builder instance
     */
    @SuppressWarnings("unchecked")
    public T withCommunityId(String communityId) {
      this.communityId = communityId;
      // Returns the builder as its derived type T, so chained calls can keep using subclass
      // setters.
      return self();
    }

    protected final String nudgeId;
  }

  @JsonProperty("campaignId")
  private final String campaignId;
  @JsonProperty("nudgeId")
  private final String nudgeId;
  @JsonProperty("communityId")
  private final String communityId;
  @JsonProperty("nudgeType")
  private final MessageType nudgeType;
}
