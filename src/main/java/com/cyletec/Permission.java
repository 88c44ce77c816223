package com.cyletec;

/**
 * Whether a permission the SDK reports on (location, notifications) is granted; written from its
 * callers (PermissionStatus, ActivityPermissions, NotificationChannelManager).
 */
public enum Permission {
    GRANTED,
    DENIED
}
