/*
 * Tracking event for a campaign nudge that was shown, adding a screen name to the campaign fields
 * handled by CampaignEvent; Jackson reads and writes it. Events are made through the nested
 * builder, which collects the campaign fields, a first-time mark and a screen, then picks the
 * event type from the mark.
 */
package com.cyletec.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyletec.MessageType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON properties are skipped on reading, and on writing NON_DEFAULT leaves out properties
 * still at the default-constructed values, such as a null screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
public class CampaignNudgeShownEvent extends CampaignEvent {

    @JsonProperty("screen")
    private final String screen;

    public CampaignNudgeShownEvent(@NonNull final TrackingEvent.EventType eventType, @Nullable final String id, @NonNull final String campaignId, @NonNull final String nudgeId, @Nullable final String communityId, @NonNull final MessageType nudgeType, @Nullable final String screen) {

        super(eventType, id, campaignId, nudgeId, communityId, nudgeType);
        this.screen = screen;
    }

    @SuppressWarnings("unused") //needed for the object mapper
    private CampaignNudgeShownEvent() {
        this(TrackingEvent.EventType.CAMPAIGN_NUDGE_SHOWN, null, "", "", null, MessageType.UNKNOWN, null); //NON-NLS
    }

    public static class CampaignNudgeShownBuilder extends CampaignEventBuilder<CampaignNudgeShownBuilder> {

        /**
         * Starts false; once markFirstTime is called there is no way to clear it on this builder.
         */
        private boolean firstTime;
        private String screen;

        public CampaignNudgeShownBuilder(@NonNull final String campaignId, @NonNull final String nudgeId, @NonNull final MessageType nudgeType) {

            super(campaignId, nudgeId, nudgeType);
        }

        @NonNull
        public CampaignNudgeShownBuilder markFirstTime() {
            this.firstTime = true;
            return this;
        }

        @NonNull
        public CampaignNudgeShownBuilder setScreen(@NonNull final String screen) {
            this.screen = screen;
            return this;
        }

        @NonNull
        public CampaignNudgeShownEvent build() {

            // A marked builder yields CAMPAIGN_NUDGE_SHOWN_FIRST_TIME, otherwise
            // CAMPAIGN_NUDGE_SHOWN. The inherited comment value becomes the event id, and screen
            // stays null unless setScreen was called.
            return new CampaignNudgeShownEvent(
                firstTime ? TrackingEvent.EventType.CAMPAIGN_NUDGE_SHOWN_FIRST_TIME : TrackingEvent.EventType.CAMPAIGN_NUDGE_SHOWN,
                comment,
                campaignId,
                nudgeId,
                communityId,
                nudgeType,
                screen
            );
        }

        @NonNull
        @Override
        public CampaignNudgeShownBuilder self() {

            return this;
        }
    }
}
