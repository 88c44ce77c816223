package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.PriceTag
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.TransportInfo
import ch.sbb.mobile.android.vnext.common.model.Occupancy
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import ch.sbb.mobile.android.vnext.common.model.StopStatus
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import com.cyletec.ConnectionSectionRealTimeInfo
import com.cyletec.LegType
import com.cyletec.LegendData
import com.cyletec.LegendModel
import com.cyletec.LocationSettings
import com.cyletec.Occupancy2
import com.cyletec.StationModel
import com.cyletec.StationPosition
import com.cyletec.StationRealtime
import com.cyletec.TripRealTimeInfo
import com.cyletec.TripSection
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Named-argument forms of the Java model constructors that the DTOs of this package build
 * (a Java constructor takes no named arguments). Each passes its arguments in the
 * constructor's order.
 */

internal fun LegendModel(iconAttribute: IconLibAttribute?, text: String?): LegendModel =
    com.cyletec.LegendModel(iconAttribute, text)

internal fun LegendData(
    serviceInformation: List<LegendModel>,
    occupancyLevels: List<LegendModel>,
    accessibilityInformation: List<LegendModel>,
    accessibilityServices: List<Any?>,
): LegendData = com.cyletec.LegendData(serviceInformation, occupancyLevels, accessibilityInformation, accessibilityServices)

internal fun TripRealTimeInfo(
    platformName: String?,
    platformChanged: Boolean,
    mostRelevantRtType: RealtimeType?,
): TripRealTimeInfo = com.cyletec.TripRealTimeInfo(platformName, platformChanged, mostRelevantRtType)

internal fun ConnectionSectionRealTimeInfo(
    departureTimeExpected: LocalDateTime?,
    arrivalTimeExpected: LocalDateTime?,
    formattedDepartureDelay: String?,
    formattedArrivalDelay: String?,
    hasChangedDepartureQuay: Boolean,
    hasChangedArrivalQuay: Boolean,
    rtTypes: List<RealtimeType>,
    realTimeMessages: List<Any?>,
    departureRTStopInfo: RtInfoDto?,
    arrivalRTStopInfo: RtInfoDto?,
    vehicleFullyCancelled: Boolean,
    reachableDeparture: Boolean,
    reachableArrival: Boolean,
    affected: Boolean,
): ConnectionSectionRealTimeInfo = com.cyletec.ConnectionSectionRealTimeInfo(
    departureTimeExpected, arrivalTimeExpected, formattedDepartureDelay, formattedArrivalDelay,
    hasChangedDepartureQuay, hasChangedArrivalQuay, rtTypes, ArrayList(realTimeMessages),
    departureRTStopInfo, arrivalRTStopInfo, vehicleFullyCancelled, reachableDeparture, reachableArrival, affected
)

internal fun TripSection(
    fromLabel: String?,
    timeAimed: LocalDateTime,
    timeExpected: LocalDateTime,
    displayTime: String,
    fromTrackDescription: String?,
    departureAccessibilityInfo: LocationSettings,
    toLabel: String?,
    timeToAimed: LocalDateTime,
    timeToExpected: LocalDateTime,
    displayTimeTo: String,
    toTrackDescription: String?,
    arrivalAccessibilityInfo: LocationSettings,
    sectionType: LegType,
    intermediateStopsCount: Long,
    occupancy: Occupancy2,
    rMserviceAttributes: Set<*>,
    connectionSectionRealTimeInfo: ConnectionSectionRealTimeInfo,
    formationPath: String?,
    transportInfo: TransportInfo,
    accessibilityText: String,
    transportationInfos: List<*>,
    departureTimePrefix: String?,
    arrivalTimePrefix: String?,
    hasBookableOnDemandAction: Boolean,
    rokasLegIdentifier: String,
): TripSection = com.cyletec.TripSection(
    fromLabel, timeAimed, timeExpected, displayTime, fromTrackDescription, departureAccessibilityInfo,
    toLabel, timeToAimed, timeToExpected, displayTimeTo, toTrackDescription, arrivalAccessibilityInfo,
    sectionType, intermediateStopsCount, occupancy, rMserviceAttributes, connectionSectionRealTimeInfo,
    formationPath, transportInfo, accessibilityText, transportationInfos, departureTimePrefix,
    arrivalTimePrefix, hasBookableOnDemandAction, rokasLegIdentifier
)

internal fun PriceTag(isSuperSaver: Boolean, price: BigDecimal?, priceReduction: Boolean): PriceTag =
    ch.sbb.mobile.android.vnext.common.connectionlist.items.model.PriceTag(isSuperSaver, price, priceReduction)

/** The stop's accessibility icon and label under the names TripLegDto reads. */
internal val AccessibilityInfoDto.icon: IconLibAttribute?
    get() = accessibilityIcon

internal val AccessibilityInfoDto.text: String
    get() = localizedLabel

/** DateTimeUtils.toEpochSecond (Zurich zone; null as LocalDateTime.MIN) in the extension form TripLegDto calls. */
internal fun LocalDateTime?.toEpochSecond(): Long = com.cyletec.DateTimeUtils.toEpochSecond(this)

/** A stop's realtime state (StationRealtime) under the names ItineraryContentDto passes. */
internal fun RealtimeInfo(
    departureTimeRealtime: LocalDateTime?,
    arrivalTimeRealtime: LocalDateTime?,
    delayDeparture: String?,
    delayArrival: String?,
    quayChanged: Boolean,
    stopStatus: StopStatus?,
    rtType: RealtimeType?,
    calculatedFromPositionText: String?,
): StationRealtime = com.cyletec.StationRealtime(
    departureTimeRealtime, arrivalTimeRealtime, delayDeparture, delayArrival, quayChanged, rtType,
    calculatedFromPositionText, stopStatus
)

internal fun StationModel(
    displayName: String?,
    departureTimeText: String?,
    arrivalTimeText: String?,
    plannedDepartureTime: LocalDateTime?,
    plannedArrivalTime: LocalDateTime?,
    quayLabel: String?,
    occupancyFirstClass: Occupancy?,
    occupancySecondClass: Occupancy?,
    realTimeInfo: StationRealtime,
    stationPosition: StationPosition,
    stopTextDetails: List<String>?,
    accessibilityText: String?,
    accessibilityInfo: LocationSettings?,
    departureTimePrefix: String?,
    arrivalTimePrefix: String?,
): StationModel = com.cyletec.StationModel(
    displayName, departureTimeText, arrivalTimeText, plannedDepartureTime, plannedArrivalTime, quayLabel,
    occupancyFirstClass, occupancySecondClass, realTimeInfo, stationPosition, stopTextDetails,
    accessibilityText, accessibilityInfo, departureTimePrefix, arrivalTimePrefix
)
