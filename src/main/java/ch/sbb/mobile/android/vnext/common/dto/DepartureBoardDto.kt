package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterGeneration

/**
 * Both properties are required and non-null. An empty departures list is allowed.
 */
@JsonAdapterGeneration(generateAdapter = true)
public class DepartureBoardDto(
    public val nearestDepartureStationName: String,
    public val departures: List<DepartureBoardDepartureDto>
)
