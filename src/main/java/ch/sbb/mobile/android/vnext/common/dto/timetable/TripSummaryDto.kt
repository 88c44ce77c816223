package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, TripSummaryDtoJsonAdapter handles this class. Its non-null properties
 * must be present and non-null in JSON, while nullable ones may be missing or null. No property
 * has a default value.
 */
@JsonClass(generateAdapter = true)
data class TripSummaryDto(
    val serviceAttributeIcons: List<IconLibAttribute>,
    /** Duration of this transport. */
    val duration: DurationDto?,
    /** Maximum first class occupancy of this transport. */
    val occupancyFirstClassMax: Occupancy,
    /** Maximum second class occupancy of this transport. */
    val occupancySecondClassMax: Occupancy,
    /** Display name of the departure. */
    val departureDisplayName: String,
    /** Display name of the arrival. */
    val arrivalDisplayName: String,
    /** Details of departure. */
    val departureAnchor: TripSummaryDepartureAnchorDto,
    /** Details of arrival. */
    val arrivalAnchor: TripSummaryArrivalAnchorDto,
    val mostRelevantRtType: RealtimeType?,
    val accessibilityIcon: IconLibAttribute?,
    val accessibilityTextTemplate: String,
    val preventPurchaseInfo: StatusMessageDto?,
    val disableSavingAndMapInfo: HintDto?
)
