/*
 * Holds a platform's display label and its value, both required strings.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalPlatformDto(
    val displayLabel: String,
    val value: String
)
