/*
 * Carries the JSON data of one place. Every field is required except fee and textInfos, which may
 * be null or absent; CoachPlaceDtoJsonAdapter reads and writes it.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibGraphicalReservation
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoachPlaceDto(
    val placeId: String,
    val placeNumber: String,
    val enabled: Boolean,
    val selected: Boolean,
    val coordinates: PlaceCoordinatesDto,
    val iconPrefix: IconLibGraphicalReservation,
    val accommodationType: AccommodationIcon,
    val accessibilityText: String,
    val features: List<PlaceFeature>,
    val fee: PriceDto?,
    val textInfos: List<String>?,
)
