package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.co4

/**
 * Both fields are required when DurationDtoJsonAdapter reads this type.
 */
@co4(generateAdapter = true)
public data class DurationDto(
  val localizedLabel: String,
  val durationInMinutes: Int
)
