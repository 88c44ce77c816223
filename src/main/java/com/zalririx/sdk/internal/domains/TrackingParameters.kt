/*
 * Serializable tracking settings holding a single hasExtent flag.
 */
package com.zalririx.sdk.internal.domains

import kotlinx.serialization.Serializable

@Serializable
internal data class TrackingParameters(
    val hasExtent: Boolean,
)
