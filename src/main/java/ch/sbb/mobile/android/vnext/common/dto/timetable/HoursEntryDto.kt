package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.co4

/**
 * Both properties are required; an empty time list is still accepted.
 */
@co4(generateAdapter = true)
data class HoursEntryDto(
  val day: String,
  val time: List<String>,
)
