/*
 * Pairs one polygon geometry with a type tag that defaults to the string Feature.
 */
package com.zalririx.sdk.internal.domains

import kotlinx.serialization.Serializable

@Serializable
data class Feature(
    val geometry: Polygon,
    val type: String = "Feature"
)
