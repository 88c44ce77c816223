/*
 * Wraps epoch milliseconds as an Instant and uses InstantSerializer instead of a generated
 * serializer.
 */
package com.zalririx.sdk.internal.domains

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.InstantSerializer
import kotlinx.serialization.Serializable

@Serializable(InstantSerializer::class)
data class InstantRest(val value: Long) : Instant {
    override fun toEpochMilli(): Long = value
}
