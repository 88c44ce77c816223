package com.zalririx.sdk.internal

/**
 * The kinds of device event sources the SDK monitors.
 */
internal enum class EventType {
    LIFECYCLE,
}
