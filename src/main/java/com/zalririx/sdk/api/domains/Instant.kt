/*
 * Defines a millisecond-based point in time whose ordering, comparisons and add/subtract
 * arithmetic go through toEpochMilli; implementers supply only that method, and the companion
 * builds new instances as InstantRest from epoch millis.
 */
package com.zalririx.sdk.api.domains

import com.zalririx.sdk.internal.domains.InstantRest

/**
 * Represents instant in time.
 */
interface Instant: Comparable<Instant> {
    fun toEpochMilli(): Long

    override operator fun compareTo(other: Instant): Int {
        return this.toEpochMilli().compareTo(other.toEpochMilli())
    }

    fun durationTo(other: Instant): Duration {
        return Duration.between(this, other)
    }

    fun isAfter(other: Instant): Boolean {
        return toEpochMilli() > other.toEpochMilli()
    }

    fun isBefore(other: Instant): Boolean {
        return toEpochMilli() < other.toEpochMilli()
    }

    /**
     * Adds duration.toMillis() to this instant's epoch millis, e.g. 1000 plus a 500 ms duration
     * gives an instant at 1500.
     */
    fun add(duration: Duration): Instant {
        return ofEpochMilli(this.toEpochMilli() + duration.toMillis())
    }

    fun subtract(duration: Duration): Instant {
        return ofEpochMilli(this.toEpochMilli() - duration.toMillis())
    }

    companion object {
        @JvmStatic
        fun now(): Instant {
            return ofEpochMilli(System.currentTimeMillis())
        }

        @JvmStatic
        fun ofEpochMilli(epochMilli: Long): Instant {
            return InstantRest(epochMilli)
        }
    }
}
