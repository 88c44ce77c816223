package com.zalririx.sdk.internal

import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import kotlinx.serialization.KSerializer

/**
 * Writes a tracker id as its bare value.
 */
internal object TrackerIdSerializer : KSerializer<TrackerId> by StringBackedSerializer(
    "com.zalririx.sdk.TrackerId",
    { it.value() },
    { TrackerId.create(it) },
)
