/*
 * Holds an optional display label and an optional length in seconds.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalDurationDto(
    val displayLabel: String?,
    val durationInSeconds: Int?
)
