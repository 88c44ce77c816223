package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.JsonAdapterGeneration

/**
 * An absent "trips" key gives an empty list, while an explicit null fails parsing.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class CommutingRoutePlannedTripsDto(
    val trips: List<CommutingRoutePlannedTripDto>,
)
