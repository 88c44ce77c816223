/*
 * Carries four required lists plus three optional fields, and the JSON adapter applies their
 * defaults when the keys are absent.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReservationAvailabilitiesResponseDto(
    val coaches: List<CoachDto>,
    val placeFeatures: List<PlaceFeatureDto>,
    val serviceAttributes: List<ServiceAttributeDto>,
    val accommodationTypes: List<AccommodationTypeInfoDto>,
    val displayTravelDirection: Boolean = false,
    val modalNotification: BackendErrorDto? = null,
    val subjectToFeeNoPlaceSelectedStatusMessage: StatusMessageDto? = null,
)
