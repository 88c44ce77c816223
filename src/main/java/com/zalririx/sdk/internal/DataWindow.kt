package com.zalririx.sdk.internal

import com.zalririx.sdk.api.domains.Instant

/**
 * The readings collected between start and end.
 */
internal data class DataWindow(
    val start: Instant,
    val end: Instant,
    val readings: List<TimestampedReading>,
)
