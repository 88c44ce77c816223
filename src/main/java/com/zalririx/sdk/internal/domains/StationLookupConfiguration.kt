/*
 * Serializable holder for an optional list of beacon UUIDs, whose UUID serializer is supplied
 * contextually at runtime.
 */
package com.zalririx.sdk.internal.domains

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal data class StationLookupConfiguration(
    val beaconUuids: List<@Contextual UUID>?
)
