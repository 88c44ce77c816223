/*
 * Models one itinerary item as a sealed family of three JSON subtypes that share a display name
 * and an accessibility text. The base class names "type" as its polymorphic property, each
 * subclass carries its own label, and an adapter is generated for each subclass. Only the
 * physical-stop variant converts onward, into a StationModel that combines planned times, realtime
 * data, quay and accessibility details.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter
import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.StopStatus
import com.squareup.moshi.JsonClass
import com.cyletec.JsonPolymorphic
import com.cyletec.TypeLabel as JsonSubtype
import com.cyletec.LocationSettings
import com.cyletec.StationRealtime as RealtimeInfo
import com.cyletec.StationModel
import com.cyletec.StationPosition

@JsonPolymorphic(
  propertyName = "type"
)
/**
 * The subclasses override both properties and pass the same values up, so code holding the base
 * type reads the same strings.
 */
sealed class ItineraryContentDto(
  open val displayName: String,
  open val accessibilityText: String
) {
  @JsonClass(generateAdapter = true)
  @JsonSubtype("PHYSICAL_STOP")
  class ItineraryPhysicalStopContentDto(
    override val displayName: String,
    override val accessibilityText: String,
    val occupancyFirstClass: Occupancy,
    val occupancySecondClass: Occupancy,
    val arrivalTime: StopTimeDto?,
    val departureTime: StopTimeDto?,
    val quay: QuayDto?,
    val stopTextDetails: List<String>,
    val stopStatus: StopStatus?,
    val rtStopInfo: RtInfoDto?,
    val accessibilityInfo: AccessibilityInfoDto?
  ) : ItineraryContentDto(displayName, accessibilityText) {
    /**
     * Planned times come from timeAimed and realtime times from timeExpected on the same
     * StopTimeDto, so a missing arrival or departure leaves its text, planned, realtime, delay and
     * prefix values all null. quayChanged falls back to false when there is no quay. The DTO holds
     * no position, so the caller supplies stationPosition.
     */
    fun toStationModel(stationPosition: StationPosition) = StationModel(
        displayName = displayName,
        departureTimeText = departureTime?.displayTime,
        arrivalTimeText = arrivalTime?.displayTime,
        plannedDepartureTime = departureTime?.timeAimed,
        plannedArrivalTime = arrivalTime?.timeAimed,
        quayLabel = quay?.name,
        occupancyFirstClass = occupancyFirstClass,
        occupancySecondClass = occupancySecondClass,
        realTimeInfo = RealtimeInfo(
        departureTimeRealtime = departureTime?.timeExpected,
        arrivalTimeRealtime = arrivalTime?.timeExpected,
        delayDeparture = departureTime?.delay?.localizedLabel,
        delayArrival = arrivalTime?.delay?.localizedLabel,
        quayChanged = quay?.changed ?: false,
        stopStatus = stopStatus,
        rtType = rtStopInfo?.rtType,
        calculatedFromPositionText = rtStopInfo?.displayName
        ),
        stationPosition = stationPosition,
        stopTextDetails = stopTextDetails,
        accessibilityText = accessibilityText,
        accessibilityInfo = accessibilityInfo?.let {
            // Built only when accessibilityInfo is present: the icon attribute becomes an
            // AccessibilityFilter and the localized label becomes the text.
            LocationSettings(
        accessibilityFilter = AccessibilityFilter.fromIconLibAttribute(it.accessibilityIcon),
          accessibilityText = it.localizedLabel
        )
    },
        departureTimePrefix = departureTime?.displayTimePrefix,
        arrivalTimePrefix = arrivalTime?.displayTimePrefix
      )
  }

  @JsonClass(generateAdapter = true)
  @JsonSubtype("INFO")
  class ItineraryInfoContentDto(
    override val displayName: String,
    override val accessibilityText: String
  ) : ItineraryContentDto(displayName, accessibilityText)

  @JsonClass(generateAdapter = true)
  @JsonSubtype("NUMBER_CHANGE")
  class ItineraryNumberChangeContentDto(
    override val displayName: String,
    override val accessibilityText: String,
    val stopTextDetails: List<String>,
    val transportDesignation: TransportDesignationDto
  ) : ItineraryContentDto(displayName, accessibilityText)
}
