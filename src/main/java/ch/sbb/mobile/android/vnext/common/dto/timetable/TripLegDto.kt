/*
 * Models the legs of a timetable trip as a sealed hierarchy that Moshi reads from JSON, and turns
 * each leg into the view models the connection screens use. A PtRideLeg is a ride on public
 * transport. It works out its cancellation flags once, at construction, and then reuses them in
 * toConnectionTimestamps and toTripSection. AccessLeg and ChangeLeg share the FootPathLeg base,
 * which gives the adapter id and the toFootPathSection contract. toAdapterId packs the leg kind
 * into high bits so ride and foot-path items get separate id ranges.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.TransportInfo
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.model.AccessibilityFilter
import ch.sbb.mobile.android.vnext.common.model.ActionType
import ch.sbb.mobile.android.vnext.common.model.RealtimeType
import ch.sbb.mobile.android.vnext.common.model.StopStatus
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibBrands
import com.cyletec.ConnectionSectionRealTimeInfo
import com.cyletec.ConnectionTimestamps
import com.cyletec.toEpochSecond
import com.cyletec.FootPathSection
import com.squareup.moshi.JsonClass
import com.cyletec.TypeLabel as JsonLabel
import com.cyletec.JsonPolymorphic
import com.cyletec.LegendData
import com.cyletec.LocationSettings
import com.cyletec.Occupancy2
import com.cyletec.RealtimeComposables
import com.cyletec.TripSection
import com.cyletec.LegType as TripSectionType
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import com.cyletec.DateTimeUtils

/**
 * Subclasses carry JsonLabel tags, and this annotation names "type" as the JSON property that
 * holds them.
 */
@JsonPolymorphic(
    propertyName = "type"
)
/**
 * Every leg exposes its identifier and accessibility text through this base, so callers can handle
 * a mixed list of legs without checking the subtype.
 */
sealed class TripLegDto(
    open val rokasLegIdentifier: String, open val accessibilityText: String
) {
    /**
     * False here and in both foot-path legs; only PtRideLeg overrides it.
     */
    open val isOnDemandLeg: Boolean = false
    /**
     * Gives a numeric id for a leg at the given position in a list.
     */
    abstract fun toAdapterId(legIndex: Int): Int

    /**
     * A public-transport ride between two scheduled stop points, with real-time status and service
     * attributes.
     */
    @JsonLabel("PtRideLeg")
    @JsonClass(generateAdapter = true)
    data class PtRideLeg(
        override val rokasLegIdentifier: String,
        override val accessibilityText: String,
        val direction: String?,
        val marketingName: String?,
        val firstTransportDesignation: TransportDesignationDto?,
        val formationPath: String?,
        val itineraryPath: String?,
        val departureStopPoint: ScheduledStopPointDto,
        val arrivalStopPoint: ScheduledStopPointDto,
        val serviceAttributeIcons: List<IconLibAttribute> = emptyList(),
        val rtPtRideLegInfo: RtInfoDto?,
        val rtActionInfos: List<RtActionInfoDto> = emptyList(),
        val rtTypes: List<RealtimeType> = emptyList(),
        val transportationInfos: List<ActionTextDto>
    ) : TripLegDto(rokasLegIdentifier, accessibilityText) {
        // A RUB leg offering an app-link action counts as an on-demand leg.
        override val isOnDemandLeg: Boolean =
            firstTransportDesignation?.transportInsigniaIcon == IconLibBrands.RUB &&
                    transportationInfos.any { it.actions?.any { action -> action.actionType == ActionType.APP_LINK } ?: false }
        /**
         * A missing rtPtRideLegInfo or a null cancelled flag counts as not cancelled.
         */
        val isVehicleCancelled: Boolean = rtPtRideLegInfo?.cancelled == true
        /**
         * The departure side also counts a partial cancellation that begins there. The arrival
         * side below counts one that ends there.
         */
        val isDepartureCancellationExpected =
            departureStopPoint.stopStatus == StopStatus.CANCELLED_EXPECTED ||
                    departureStopPoint.stopStatus == StopStatus.BEGIN_PARTIAL_CANCELLATION_EXPECTED
        val isArrivalCancellationExpected =
            arrivalStopPoint.stopStatus == StopStatus.CANCELLED_EXPECTED ||
                    arrivalStopPoint.stopStatus == StopStatus.END_PARTIAL_CANCELLATION_EXPECTED
        /**
         * This must stay below the two flags it reads. Property initialisers run in declaration
         * order, so if it moved above them it would read both as false.
         */
        val isVehicleExpectedCancelled: Boolean =
            isDepartureCancellationExpected || isArrivalCancellationExpected

        /**
         * Each label comes from legendData when it is given and knows the icon, and is otherwise
         * null. Converting to a set collapses attributes that compare equal.
         */
        private fun toServiceAttributeSet(legendData: LegendData? = null) =
            serviceAttributeIcons.map {
                ServiceAttribute(
                    libAttribute = it, label = legendData?.findLabel(it)
                )
            }.toSet()

        /**
         * Throws IllegalArgumentException if there is no firstTransportDesignation or it yields no
         * identifier. It passes no legend, so every attribute label here is null.
         */
        private fun toTransportInfo() =
            requireNotNull(firstTransportDesignation?.toTransportIdentifier(marketingName, direction)).let {
                TransportInfo(
                    kind = it, headSign = direction, attributes = toServiceAttributeSet()
                )
            }

        /**
         * Puts the kind marker at bit 24 and the index from bit 16 upward. For example, legIndex 3
         * gives 3 shl 16 = 196608, plus 16777216, which is 16973824. Indices up to 255 stay below
         * the marker bit.
         */
        override fun toAdapterId(legIndex: Int) = (legIndex shl 16) + (0x01 shl 24)

        /**
         * Only the expected times are used. Both reachable flags are true exactly when the stop
         * status is NOT_SERVICED.
         */
        fun toConnectionTimestamps() = ConnectionTimestamps(
            departure = departureStopPoint.departureTime?.timeExpected.toEpochSecond(),
            arrival = arrivalStopPoint.arrivalTime?.timeExpected.toEpochSecond(),
            cancelled = isVehicleCancelled,
            reachableDeparture = departureStopPoint.stopStatus == StopStatus.NOT_SERVICED,
            reachableArrival = arrivalStopPoint.stopStatus == StopStatus.NOT_SERVICED,
            affected = isVehicleExpectedCancelled
        )

        /**
         * Builds the full section for display. Stop names, quays and accessibility come from the
         * stop points, and occupancy comes from the departure stop alone.
         */
        fun toTripSection(legendData: LegendData): TripSection {
            // Each requireNotNull in this block throws IllegalArgumentException. A leg with no
            // departure or arrival time, or with any of its aimed, expected or display times
            // missing, cannot become a section.
            val departure = requireNotNull(departureStopPoint.departureTime)
            val arrival = requireNotNull(arrivalStopPoint.arrivalTime)

            val departureTimeAimed = requireNotNull(departure.timeAimed)
            val arrivalTimeAimed = requireNotNull(arrival.timeAimed)

            val departureTimeExpected = requireNotNull(departure.timeExpected)
            val arrivalTimeExpected = requireNotNull(arrival.timeExpected)

            val departureDisplayTime = requireNotNull(departure.displayTime)
            val arrivalDisplayTime = requireNotNull(arrival.displayTime)

            // Unlike the attributes inside transportInfo, these carry legend labels.
            val rMCA = toServiceAttributeSet(legendData)
            // A stop with no accessibility info falls back to NO_FILTER with no text, so the
            // section always gets a LocationSettings.
            val departureAccessibilityInfo = departureStopPoint.accessibilityInfo?.let {
                LocationSettings(AccessibilityFilter.fromIcon(it.icon), it.text)
            } ?: run {
                LocationSettings(AccessibilityFilter.NO_FILTER, null)
            }
            val arrivalAccessibilityInfo = arrivalStopPoint.accessibilityInfo?.let {
                LocationSettings(AccessibilityFilter.fromIcon(it.icon), it.text)
            } ?: run {
                LocationSettings(AccessibilityFilter.NO_FILTER, null)
            }
            return TripSection(
                fromLabel = departureStopPoint.displayName,
                timeAimed = departureTimeAimed,
                timeExpected = departureTimeExpected,
                displayTime = departureDisplayTime,
                fromTrackDescription = departureStopPoint.quay?.name,
                departureAccessibilityInfo = departureAccessibilityInfo,
                toLabel = arrivalStopPoint.displayName,
                timeToAimed = arrivalTimeAimed,
                timeToExpected = arrivalTimeExpected,
                displayTimeTo = arrivalDisplayTime,
                toTrackDescription = arrivalStopPoint.quay?.name,
                arrivalAccessibilityInfo = arrivalAccessibilityInfo,
                sectionType = TripSectionType.TRANSPORT,
                intermediateStopsCount = abs(ChronoUnit.MINUTES.between(departureTimeAimed, arrivalTimeAimed)),
                occupancy = Occupancy2(
                    firstClass = departureStopPoint.occupancyFirstClass, secondClass = departureStopPoint.occupancySecondClass
                ),
                rMserviceAttributes = rMCA,
                connectionSectionRealTimeInfo = ConnectionSectionRealTimeInfo(
                    departureTimeExpected = departureTimeExpected,
                    arrivalTimeExpected = arrivalTimeExpected,
                    formattedDepartureDelay = departure.delay?.localizedLabel,
                    formattedArrivalDelay = arrival.delay?.localizedLabel,
                    hasChangedDepartureQuay = departureStopPoint.quay?.changed ?: false,
                    hasChangedArrivalQuay = arrivalStopPoint.quay?.changed ?: false,
                    rtTypes = rtTypes,
                    realTimeMessages = rtActionInfos.map {
                        // Real-time messages keep the order of rtActionInfos.
                        RealtimeComposables.toRealTimeMessage(it)
                    },
                    departureRTStopInfo = departureStopPoint.rtStopInfo,
                    arrivalRTStopInfo = arrivalStopPoint.rtStopInfo,
                    vehicleFullyCancelled = isVehicleCancelled,
                    reachableDeparture = departureStopPoint.stopStatus == StopStatus.NOT_SERVICED,
                    reachableArrival = arrivalStopPoint.stopStatus == StopStatus.NOT_SERVICED,
                    affected = isVehicleExpectedCancelled

                ),
                formationPath = formationPath,
                transportInfo = toTransportInfo(),
                accessibilityText = accessibilityText,
                transportationInfos = transportationInfos,
                departureTimePrefix = departure.displayTimePrefix,
                arrivalTimePrefix = arrival.displayTimePrefix,
                hasBookableOnDemandAction = isOnDemandLeg,
                rokasLegIdentifier = rokasLegIdentifier

            )
        }
    }

    /**
     * Walking legs. Both subclasses pass null for iconBrand.
     */
    sealed class FootPathLeg(
        override val rokasLegIdentifier: String,
        override val accessibilityText: String,
        open val displayName: String?,
        open val duration: DurationDto?,
        open val accessMode: AccessMode?,
        open val iconBrand: IconLibBrands?
    ) :
        TripLegDto(rokasLegIdentifier, accessibilityText) {
        /**
         * Maps the leg to the section shown for walking between points.
         */
        abstract fun toFootPathSection(): FootPathSection

        /**
         * legIndex does not enter the result. It is 1 shl 20, which is 1048576, when accessMode is
         * set and 0 otherwise. Both subclasses default accessMode to WALK, so they yield 1048576.
         */
        override fun toAdapterId(legIndex: Int) = accessMode?.let { 0x01 shl 20 } ?: 0x00
    }

    /**
     * A walk to or from the trip, with optional named endpoints.
     */
    @JsonLabel("AccessLeg")
    @JsonClass(generateAdapter = true)
    data class AccessLeg(
        override val rokasLegIdentifier: String,
        override val accessibilityText: String,
        override val displayName: String?,
        override val duration: DurationDto?,
        override val accessMode: AccessMode = AccessMode.WALK,
        val from: AccessLegPointDto?,
        val to: AccessLegPointDto?
    ) : FootPathLeg(rokasLegIdentifier, accessibilityText, displayName, duration, accessMode, null) {
        /**
         * Endpoint ids are the point names, or null when a point is absent.
         */
        override fun toFootPathSection() = FootPathSection(
            from?.id,
            to?.id,
            duration?.localizedLabel,
            duration?.durationInMinutes,
            accessMode
        )
    }

    /**
     * A walk between two rides, with no endpoints of its own.
     */
    @JsonLabel("ChangeLeg")
    @JsonClass(generateAdapter = true)
    data class ChangeLeg(
        override val rokasLegIdentifier: String,
        override val accessibilityText: String,
        override val displayName: String?,
        override val duration: DurationDto?,
        override val accessMode: AccessMode = AccessMode.WALK
    ) : FootPathLeg(rokasLegIdentifier, accessibilityText, displayName, duration, accessMode, null) {
        /**
         * Passes null for both endpoints, because a ChangeLeg has none.
         */
        override fun toFootPathSection() = FootPathSection(
            null,
            null,
            duration?.localizedLabel,
            duration?.durationInMinutes,
            accessMode
        )
    }
}

/** The access point is identified by its name, the only field the point carries. */
private val AccessLegPointDto.id: String
    get() = name
