/*
 * Immutable pair of a display label and a whole-minute duration.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DurationDto(
  val localizedLabel: String,
  val durationInMinutes: Int
)
