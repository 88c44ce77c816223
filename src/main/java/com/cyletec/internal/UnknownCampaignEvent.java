/*
 * A package-private CampaignNudgeShownEvent that only its private constructor creates, with fixed
 * placeholders: first-time nudge-shown type, empty ids, null comment, UNKNOWN nudge type.
 */
package com.cyletec.internal;

import com.cyletec.MessageType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
final class UnknownCampaignEvent extends CampaignNudgeShownEvent {
    private UnknownCampaignEvent() {
        super(TrackingEvent.EventType.CAMPAIGN_NUDGE_SHOWN_FIRST_TIME, null, "", "", null, MessageType.UNKNOWN, null);
    }
}
