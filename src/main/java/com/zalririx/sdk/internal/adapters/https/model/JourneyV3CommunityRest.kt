/*
 * Serializable REST model holding a journey community's id and name behind the JourneyV3Community
 * interface, kept from code shrinking.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep

import com.zalririx.sdk.api.domains.journey.v3.JourneyV3Community

import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class JourneyV3CommunityRest(
    @field:Keep override val id: String,
    @field:Keep override val name: String
) : JourneyV3Community
