package com.cyletec

/**
 * An analytics event: its name and its properties, in the order they were added.
 */
data class TrackingEventData(
    @JvmField val name: String,
    @JvmField val properties: Set<TrackingParam>,
)
