package com.zalririx.sdk.internal

import com.zalririx.sdk.api.domains.Instant

/**
 * A sensor reading, by the time it was taken.
 */
internal interface TimestampedReading {
    val timestamp: Instant
}
