/*
 * Wraps a string-to-string header map, empty by default, for serialization.
 */
package com.zalririx.sdk.internal.domains

import kotlinx.serialization.Serializable

@Serializable
data class CustomHeaders(
    val customHeaders: Map<String, String> = mapOf(),
)
