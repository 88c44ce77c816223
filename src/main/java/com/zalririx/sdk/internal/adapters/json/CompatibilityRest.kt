/*
 * Declares client compatibility states, decoded through CompatibilityRestSerializer, and maps them
 * to tracking outcomes: only UNSUPPORTED yields a not-ready reason and only OLD yields a warning.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.services.tracking.JourneyTracking
import com.zalririx.sdk.internal.CompatibilityRestSerializer

import kotlinx.serialization.Serializable

@Serializable(with = CompatibilityRestSerializer::class)
internal enum class CompatibilityRest {
    LATEST, OLD, UNSUPPORTED, UNKNOWN, ERROR;

    /**
     * LATEST, OLD, UNKNOWN and ERROR all return null here.
     */
    fun toNotReadyReason(): JourneyTracking.NotReadyReason? {
        return when (this) {
            UNSUPPORTED -> JourneyTracking.NotReadyReason.EXPIRED_CLIENT
            else -> null
        }
    }
}

internal fun CompatibilityRest.toWarning(): JourneyTracking.Warning? {
    return when (this) {
        CompatibilityRest.OLD -> JourneyTracking.Warning.OldClient
        else -> null
    }
}
