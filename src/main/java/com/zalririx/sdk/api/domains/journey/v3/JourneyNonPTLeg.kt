package com.zalririx.sdk.api.domains.journey.v3

import com.zalririx.sdk.api.domains.Instant

interface JourneyNonPTLeg {
    val startTime: Instant
    val endTime: Instant
    val transportType: NonPTTransportType
}
