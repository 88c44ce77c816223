/*
 * Serializable link; label uses serialized key displayLabel, and both fields are nullable.
 */
package com.zalririx.sdk.api.domains

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Link(
    @SerialName("displayLabel")
    val label: String?,
    val url: String?
)
