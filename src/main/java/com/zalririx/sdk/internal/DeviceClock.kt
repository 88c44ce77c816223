package com.zalririx.sdk.internal

import com.zalririx.sdk.api.domains.Instant

/**
 * The device's own wall clock.
 */
internal class DeviceClock {
    fun now(): Instant = Instant.now()
}
