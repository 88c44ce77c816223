package com.cyletec;

/**
 * Whether a notification of a channel can be posted, and if not, why.
 */
public enum ChannelStatus {
    ENABLED,
    NOTIFICATION_PERMISSION_DENIED,
    NO_SUCH_CHANNEL,
    GROUP_BLOCKED,
    CHANNEL_DISABLED;

    /**
     * A channel that no notification has created yet is created on, with its first notification.
     */
    public boolean isOk() {
        return this == ENABLED || this == NO_SUCH_CHANNEL;
    }
}
