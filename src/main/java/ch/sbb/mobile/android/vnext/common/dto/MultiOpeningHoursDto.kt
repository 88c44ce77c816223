/*
 * Holds a day with several time strings and passes both unchanged into the map opening-hours
 * model.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.map.MapPoiOpeningHours
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiOpeningHoursDto(
    val day: String,
    val time: List<String>
) {
    fun toModel() = MapPoiOpeningHours(day, time)
}
