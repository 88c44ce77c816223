/*
 * A RICH_PUSH_NOTIFICATION tracking event with title, body, notifications flag, campaign id and
 * community id. Jackson leaves out empty values when writing, ignores unknown properties when
 * reading, and also accepts "message" as the JSON name for body. The Builder takes title, body and
 * flag up front. withTitle and withBody set separate builder fields that build() passes on
 * alongside them.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class RichPushNotification extends TrackingEvent {
    @JsonProperty("title")
    private final String title;

    /**
     * A JSON document holding "message" fills this field just as "body" would.
     */
    @JsonProperty("body")
    @JsonAlias("message")
    private final String body;

    @JsonProperty("notificationsEnabled")
    private final boolean notificationsEnabled;

    @JsonProperty("campaignId")
    private final String campaignId;

    @JsonProperty("communityId")
    private final String communityId;

    /**
     * Placeholder instance: null comment, empty title and body, notifications off, no campaign or
     * community id.
     */
    private RichPushNotification() {
        this(null, "", "", false, null, null);
    }

    public RichPushNotification(String comment, String title, String body, boolean notificationsEnabled, String campaignId, String communityId) {
        super(EventType.RICH_PUSH_NOTIFICATION, comment);
        this.title = title;
        this.body = body;
        this.notificationsEnabled = notificationsEnabled;
        this.campaignId = campaignId;
        this.communityId = communityId;
    }

    public static final class Builder extends TrackingEvent.Builder<Builder> {

        private final String sessionTitle;
        private final String sessionBody;
        private final boolean notificationsEnabled;
        private String title;
        private String body;

        /**
         * A null title or body becomes "", so the event's title and body are never null.
         */
        public Builder(String title, String body, boolean notificationsEnabled) {
            this.sessionTitle = title != null ? title : "";
            this.sessionBody = body != null ? body : "";
            this.notificationsEnabled = notificationsEnabled;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * sessionTitle and sessionBody fill the event's title and body. The title and body fields
         * set by withTitle and withBody go into the last two constructor arguments, and stay null
         * if those methods were not called.
         */
        public RichPushNotification build() {
            return new RichPushNotification(comment, sessionTitle, sessionBody, notificationsEnabled, title, body);
        }

        @Override
        public Builder self() {
            return this;
        }
    }
}
