package com.zalririx.sdk.api.domains

import com.zalririx.sdk.internal.domains.DurationRest

/**
 * Represents a span of time, in milliseconds.
 */
interface Duration : Comparable<Duration> {
    fun toMillis(): Long

    companion object {
        @JvmStatic
        fun ofMillis(millis: Long): Duration = DurationRest(millis)

        @JvmStatic
        fun ofMillis(millis: Int): Duration = DurationRest(millis.toLong())

        /**
         * Negative when end lies before start.
         */
        @JvmStatic
        fun between(start: Instant, end: Instant): Duration =
            DurationRest(end.toEpochMilli() - start.toEpochMilli())
    }
}
