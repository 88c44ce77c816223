/*
 * Defines the Jackson-serializable tracking event for a displayed campaign offer, always typed
 * CAMPAIGN_OFFER_DISPLAYED; NON_DEFAULT leaves default-valued fields out when writing, and unknown
 * properties are ignored when reading.
 */
package com.cyletec.internal;

import com.cyletec.MessageType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * A campaign offer has been displayed to the user.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class CampaignOfferDisplayedEvent extends CampaignEvent {
    private CampaignOfferDisplayedEvent(
            final String clientVersion,
            final String communityId,
            final String ubid,
            final String feedId,
            final MessageType messageType) {
        super(TrackingEvent.EventType.CAMPAIGN_OFFER_DISPLAYED,
                clientVersion, communityId, ubid, feedId, messageType);
    }

    // Parameterless constructor necessary for deserialization by the ObjectMapper
    private CampaignOfferDisplayedEvent() {
        // Gives Jackson an instance with null and empty placeholders and the UNKNOWN message type.
        this(null, "", "", null, MessageType.UNKNOWN);
    }

    public static final class Builder extends CampaignEvent.CampaignEventBuilder<Builder> {
        public Builder(final String clientVersion,
                       final String ubid,
                       final MessageType messageType) {
            super(clientVersion, ubid, messageType);
        }

        /**
         * Returns this typed as Builder so inherited setters can chain without casts.
         */
        @Override
        public Builder self() {
            return this;
        }

        public CampaignOfferDisplayedEvent build() {
            // Passes the inherited builder fields to the private constructor by position, so their
            // order decides which constructor parameter each one fills.
            return new CampaignOfferDisplayedEvent(comment, campaignId, nudgeId,
                    communityId, nudgeType);
        }
    }
}
