package com.cyletec;

/**
 * Why a check-in waypoint was deactivated; stored by constant name (see RoomWaypointDao's
 * converters, which list the constants in this order).
 */
public enum DeactivationReason {
    SDK_USER_CHECKOUT,
    SDK_APP_CHECKOUT,
    SDK_CHECKIN_CANCELLED,
    SDK_CHECKIN_EXPIRED,
    BE_MAX_JOURNEY_DURATION,
    BE_DEVICE_CHANGE_DETECTED,
    SDK_USER_DEACTIVATION,
    SDK_APP_DEACTIVATION,
    SDK_ACTIVATION_CANCELLED,
    UNKNOWN
}
