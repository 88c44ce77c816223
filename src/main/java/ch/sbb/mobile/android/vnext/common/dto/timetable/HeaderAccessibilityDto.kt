/*
 * Pair of title and content strings, both required.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HeaderAccessibilityDto(
  val title: String,
  val content: String
)
