/*
 * Holds a day with a single time string; toModel wraps that string in a one-element list.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.map.MapPoiOpeningHours
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpeningHoursDto(
  val day: String,
  val time: String
) {
  fun toModel() = MapPoiOpeningHours(day, listOf(time))
}
