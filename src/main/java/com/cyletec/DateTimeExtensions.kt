package com.cyletec

import java.time.LocalDateTime

/**
 * Stand-in written from its callers (TripLegDto): DateTimeUtils.toEpochSecond in the receiver form
 * the Kotlin callers use (a Zurich local date-time to epoch seconds; null counts as MIN).
 */
fun LocalDateTime?.toEpochSecond(): Long = DateTimeUtils.toEpochSecond(this)
