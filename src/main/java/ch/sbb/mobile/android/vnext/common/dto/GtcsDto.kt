/*
 * Holds a version string and its content text, both required when read from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GtcsDto(
    val version: String,
    val content: String
)
