/*
 * Holds the nearest departure station's name and its list of departures, both required when read
 * from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class DepartureBoardDto(
    public val nearestDepartureStationName: String,
    public val departures: List<DepartureBoardDepartureDto>
)
