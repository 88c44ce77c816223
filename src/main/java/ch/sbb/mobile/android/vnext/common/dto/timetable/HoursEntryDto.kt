/*
 * Holds one day label and its time strings, read and written by HoursEntryDtoJsonAdapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoursEntryDto(
  val day: String,
  val time: List<String>,
)
