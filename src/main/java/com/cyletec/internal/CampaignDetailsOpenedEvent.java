package com.cyletec.internal;

import com.cyletec.MessageType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Tracks every time a detailed view of a campaign is shown.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class CampaignDetailsOpenedEvent extends CampaignEvent {

    public CampaignDetailsOpenedEvent(EventType eventType, String comment, String campaignId, String nudgeId,
                                      String communityId, MessageType nudgeType) {
        super(eventType, comment, campaignId, nudgeId, communityId, nudgeType);
    }

    /**
     * Used by Jackson to deserialize. The plain opened type, the empty ids and the UNKNOWN nudge
     * type are placeholders for values read from JSON.
     */
    @SuppressWarnings("unused")
    private CampaignDetailsOpenedEvent() {
        this(EventType.CAMPAIGN_DETAILS_OPENED, null, "", "", null, MessageType.UNKNOWN);
    }

    public static final class Builder extends CampaignEventBuilder<Builder> {

        private boolean firstTime;

        /**
         * Constructor for the {@link CampaignDetailsOpenedEvent}
         *
         * @param campaignId the oid of the campaign being engaged
         * @param nudgeId    the oid of the nudge being engaged
         * @param nudgeType  the type of the nudge being engaged
         */
        public Builder(String campaignId, String nudgeId, MessageType nudgeType) {
            super(campaignId, nudgeId, nudgeType);
        }

        /**
         * Mark this event as "first time", i.e. the campaign details are shown for the very first time.
         *
         * @return the builder instance
         */
        public Builder markFirstTime() {
            // The flag can only be set, never cleared, so every later build() from this builder
            // yields the first-time type.
            this.firstTime = true;
            return this;
        }

        /**
         * Building the {@link CampaignDetailsOpenedEvent}.
         *
         * @return instance of {@link CampaignDetailsOpenedEvent}
         */
        public CampaignDetailsOpenedEvent build() {
            // The flag itself is not stored on the event. It only selects
            // CAMPAIGN_DETAILS_OPENED_FIRST_TIME instead of CAMPAIGN_DETAILS_OPENED.
            return new CampaignDetailsOpenedEvent(
                    firstTime
                            ? EventType.CAMPAIGN_DETAILS_OPENED_FIRST_TIME
                            : EventType.CAMPAIGN_DETAILS_OPENED,
                    comment,
                    campaignId,
                    nudgeId,
                    communityId,
                    nudgeType);
        }

        @Override
        public Builder self() {
            return this;
        }
    }

}
