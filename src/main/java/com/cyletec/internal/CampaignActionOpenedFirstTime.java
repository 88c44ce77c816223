/*
 * Defines a campaign action event of type CAMPAIGN_ACTION_OPENED_FIRST_TIME. Its only constructor
 * is private and passes null, empty strings and UNKNOWN values to the parent. Unknown JSON
 * properties are ignored on read, and default values are left out on write.
 */
package com.cyletec.internal;

import com.cyletec.ActionResult;
import com.cyletec.MessageType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
final class CampaignActionOpenedFirstTime extends CampaignActionNotification {

  private CampaignActionOpenedFirstTime() {
    super(TrackingEvent.EventType.CAMPAIGN_ACTION_OPENED_FIRST_TIME,
        null, "", "", null, MessageType.UNKNOWN, ActionResult.UNKNOWN);
  }
}
