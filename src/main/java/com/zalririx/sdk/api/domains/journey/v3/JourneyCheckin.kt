package com.zalririx.sdk.api.domains.journey.v3

import com.zalririx.sdk.api.domains.Instant

interface JourneyCheckin {
    val timestamp: Instant
}
