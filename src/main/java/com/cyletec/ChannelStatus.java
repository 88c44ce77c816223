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

    public boolean isOk() {
        return this == ENABLED;
    }
}
