/*
 * Serializable string-backed tracker identifier. Construction with an empty string throws
 * IllegalArgumentException, so every instance holds a non-empty value.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import kotlinx.serialization.Serializable

@Serializable
internal data class TrackerIdRest(val value: String) : TrackerId {
    init {
        require(value.isNotEmpty()) { "Argument can't be empty" }
    }

    override fun value(): String = value
}
