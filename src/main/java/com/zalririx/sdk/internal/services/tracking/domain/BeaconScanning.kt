package com.zalririx.sdk.internal.services.tracking.domain

import kotlinx.serialization.Serializable

import kotlinx.serialization.Contextual

import java.util.UUID

/** Scanning configuration for beacons. */
@Serializable
internal data class BeaconScanning(
        val uuids: List<@Contextual UUID>,
)
