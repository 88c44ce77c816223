/*
 * Declares the contract for fetching a tracker's be-out status as the REST model, plus a status
 * type holding a planned time.
 */
package com.zalririx.sdk.internal.services.beout

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.Instant

internal interface BeOutServicePort {
    suspend fun fetchBeOutStatus(trackerId: String): BeOutServicePortImpl.BeOutStatusRest

    data class BeOutStatus(
        @Keep
        private val beOutPlannedTime: Instant,
    )
}
