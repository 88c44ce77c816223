/*
 * Immutable JSON-mapped holder for one Notification2; a changed value is made by copying through
 * Builder.
 */
package com.cyletec.internal;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(value = JsonInclude.Include.NON_DEFAULT)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class NotificationWrapper {

    /**
     * Holds a null notification; with NON_DEFAULT, that field is left out when written.
     */
    public static final NotificationWrapper EMPTY = new NotificationWrapper();

    @JsonProperty("notification")
    private final Notification2 notification;

    private NotificationWrapper() {
        this(null);
    }

    private NotificationWrapper(Notification2 notification) {
        this.notification = notification;
    }

    public Notification2 getNotification() {
        return notification;
    }

    public Builder builder() {
        // Seeds a builder with this instance's notification, so unchanged values carry over to the
        // copy and this instance is never modified.
        return new Builder(this);
    }

    public static class Builder {
        private Notification2 notification;

        private Builder(NotificationWrapper currentValue) {
            this.notification = currentValue.getNotification();
        }

        /**
         * Starts with a null notification, the same content as EMPTY.
         */
        public Builder() {

        }

        public Builder withNotification(Notification2 notification) {
            this.notification = notification;
            return this;
        }

        public NotificationWrapper build() {
            return new NotificationWrapper(notification);
        }

    }

}
