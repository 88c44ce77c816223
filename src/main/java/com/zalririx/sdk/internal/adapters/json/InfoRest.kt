/*
 * Holds an info response with a required time decoded by InstantSerializer, a nullable
 * compatibility state and four nullable URL strings.
 */
package com.zalririx.sdk.internal.adapters.json

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.InstantSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class InfoRest(
        val clientCompatibility: CompatibilityRest?,
        @Serializable(with = InstantSerializer::class)
        val time: Instant,
        val downloadPageUrl: String?,
        val gtcMetaUrl: String?,
        val ppMetaUrl: String?,
        val wrwMetaUrl: String?
)
