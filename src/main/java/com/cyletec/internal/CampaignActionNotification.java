/*
 * Records an action on a campaign nudge as a tracking event, adding the action result to the
 * campaign fields kept by CampaignEvent. The nested Builder takes campaign id, nudge id, nudge
 * type and action result, and build() picks the event type. Jackson writes the event without
 * default-valued properties and ignores unknown properties when reading.
 */
package com.cyletec.internal;

import com.cyletec.ActionResult;
import com.cyletec.MessageType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class CampaignActionNotification extends CampaignEvent {
    @JsonProperty("actionType")
    private final ActionResult actionType;

    public CampaignActionNotification(TrackingEvent.EventType eventType, String comment, String campaignId, String nudgeId, String communityId, MessageType nudgeType, ActionResult actionType) {
        super(eventType, comment, campaignId, nudgeId, communityId, nudgeType);
        this.actionType = actionType;
    }

    /**
     * The private no-argument constructor supplies placeholder values: the plain OPENED type,
     * empty campaign and nudge ids, null comment and community id, and UNKNOWN nudge type and
     * action result.
     */
    private CampaignActionNotification() {
        this(TrackingEvent.EventType.CAMPAIGN_ACTION_OPENED, null, "", "", null, MessageType.UNKNOWN, ActionResult.UNKNOWN);
    }

    public static final class Builder extends CampaignEvent.CampaignEventBuilder<Builder> {
        private final ActionResult actionType;
        private boolean firstTime;

        public Builder(String campaignId, String nudgeId, MessageType nudgeType, ActionResult actionType) {
            super(campaignId, nudgeId, nudgeType);
            this.actionType = actionType;
        }

        /**
         * Only changes which event type build() picks, so calling it twice has the same effect as
         * calling it once.
         */
        public Builder markFirstTime() {
            firstTime = true;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        /**
         * Without markFirstTime() the event is CAMPAIGN_ACTION_OPENED; with it,
         * CAMPAIGN_ACTION_OPENED_FIRST_TIME. comment and communityId are inherited builder fields
         * that this builder's constructor does not set.
         */
        public CampaignActionNotification build() {
            return new CampaignActionNotification(
                    firstTime ? TrackingEvent.EventType.CAMPAIGN_ACTION_OPENED_FIRST_TIME : TrackingEvent.EventType.CAMPAIGN_ACTION_OPENED,
                    comment,
                    campaignId,
                    nudgeId,
                    communityId,
                    nudgeType,
                    actionType);
        }
    }
}
