/*
 * Holds a legend entry with a nullable code and description and a required actions list.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessibilityLegendItemDto(
    val code: String?,
    val description: String?,
    val actions: List<AccessibilityActionDto>
)
