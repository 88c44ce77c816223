/*
 * Campaign-details-opened tracking event with a fixed first-time event type, empty strings, null
 * values and an unknown message type, for Jackson to fill.
 */
package com.cyletec.internal;

import com.cyletec.MessageType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
final class CampaignDetailsOpenedFact extends CampaignDetailsOpenedEvent {

    private CampaignDetailsOpenedFact() {
        super(TrackingEvent.EventType.CAMPAIGN_DETAILS_OPENED_FIRST_TIME, null, "", "", null, MessageType.UNKNOWN);
    }
}
