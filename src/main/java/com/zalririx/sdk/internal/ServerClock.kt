package com.zalririx.sdk.internal

/**
 * Gives event timestamps, taken from the server time when it is known.
 */
internal interface ServerClock {
    fun now(): EventTimestamp
}
