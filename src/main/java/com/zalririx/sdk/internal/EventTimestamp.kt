package com.zalririx.sdk.internal

import com.zalririx.sdk.api.domains.Instant

/**
 * The time of an event, with the clock it was read from.
 */
class EventTimestamp(
    private val instant: Instant,
    private val type: TimestampType,
) {
    fun instant(): Instant = instant

    fun type(): TimestampType = type

    override fun toString(): String = "EventTimestamp(${instant.toEpochMilli()}, $type)"
}
