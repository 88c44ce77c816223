package com.zalririx.sdk.internal.domains

/**
 * The different types a tracking event can have
 */
internal enum class TrackingEventType {
    /**
     * Reordering these constants changes their ordinals.
     */
    POSITION,
    ACTIVITY,
    WARNING,
    CHECKOUT,
    CLOSED,
    TICKET_CLOSED,
    TICKET_OPENED,
    SYNC_FAILURE,
    POWER,
    CONNECTIVITY,
    HEARTBEAT,
    LIFE_CYCLE,
    CLOCK_INFO,
    BEACON_SCAN,
    DATA,
}
