/*
 * Pairs a legend code with its description, either possibly null.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegendItemDto(
    val code: String?,
    val description: String?
)
