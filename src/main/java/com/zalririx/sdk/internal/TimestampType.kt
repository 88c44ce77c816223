package com.zalririx.sdk.internal

/**
 * Which clock an event timestamp was taken from.
 */
enum class TimestampType {
    DEVICE_TIME,
    SERVER_CLOCK,
    OFFSET_SERVER_CLOCK,
}
