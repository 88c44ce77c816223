/*
 * Holds the teaser list, which defaults to empty when the JSON omits it.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GhettoBoxesDto(
    val teaser: List<GhettoBoxDto> = emptyList()
)
