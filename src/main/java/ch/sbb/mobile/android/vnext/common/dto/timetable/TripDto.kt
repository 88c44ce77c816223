/*
 * Represents one trip as read from JSON. Six constructor properties come from the payload, while
 * price info, status message and the expired flag are mutable and set afterwards. Timing values
 * come from the summary's departure and arrival anchors: a refresh instant just before departure
 * and an expiry time after arrival. Equality, hashing and toString cover only the six constructor
 * properties. copy turns the trip and caller-supplied ticket state into a ConnectionItem2 and
 * reads priceInfo at call time, so applyPurchaseFlow must run before copy for the purchase flow to
 * appear in the result.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.PriceTag
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute
import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions
import com.cyletec.ColorResources2
import com.cyletec.ConnectionItem2
import com.cyletec.DateTimeUtils
import com.squareup.moshi.JsonClass
import com.cyletec.Occupancy2
import com.squareup.moshi.Json
import com.cyletec.TicketState
import com.cyletec.TripRealTimeInfo
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

@JsonClass(generateAdapter = true)
class TripDto(
    val meta: TripMetaDto,
    val summary: TripSummaryDto,
    val header: TripHeaderDto,
    val detail: TripDetailListDto,
    val companion: TripDetailMapDto,
    val lastRefreshed: Instant
) {
    /**
     * Not part of the JSON constructor; it stays null until assigned, and applyPurchaseFlow
     * replaces it.
     */
    var priceInfo: TripPriceInfoDto? = null
    var statusMessage: String? = null

    var expired: Boolean = false

    /**
     * Computed once on first access and then cached; for example, an aimed departure at 10:00:00
     * gives 09:59:40 in the device zone.
     */
    @Json(ignore = true)
    val nextRefreshInstant: Instant by lazy {
        // 20 seconds before the departure
        departureInstant.minusSeconds(20L)
    }

    /**
     * Reads the aimed departure LocalDateTime in the default zone; because the value is lazy, the
     * zone in effect at first access is kept even if the default changes later.
     */
    private val departureInstant: Instant by lazy {
        departureAnchor.timeAimed.atZone(ZoneId.systemDefault()).toInstant()
    }

    // The trip expires 30 minutes after its arrival
    @Json(ignore = true)
    val expiresAt: LocalDateTime
        get() = summary.arrivalAnchor.timeAimed.plus(Duration.ofMinutes(30L))

    /**
     * Recomputed on every read against DateTimeUtils.now(); an aimed arrival at 12:00 gives an
     * expiresAt of 12:30, so the trip counts as expired only after 12:30.
     */
    @Json(ignore = true)
    val isExpired: Boolean
        get() = DateTimeUtils.now().isAfter(expiresAt)

    /**
     * Builds a new list on every read, with one entry per PtRideLeg in leg order; legs of any
     * other type add nothing.
     */
    val connectionTimestamps: ArrayList<Any>
        get() = ArrayList(
            detail.legs
                .filterIsInstance<TripLegDto.PtRideLeg>()
                .map { it.toConnectionTimestamps() }
        )

    /**
     * Recomputed on every read; a departure with no quay counts as having no platform change.
     */
    val platformInfo
        // TripRealTimeInfo is Java: display name, departure platform change, realtime type.
        get() = TripRealTimeInfo(
            detail.rtTripInfo?.displayName,
            departureAnchor.quay?.changed ?: false,
            summary.mostRelevantRtType
        )

    /**
     * Compares only the six constructor properties, so trips that differ only in priceInfo,
     * statusMessage or expired are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripDto) return false
        if (meta != other.meta) return false
        if (summary != other.summary) return false
        if (header != other.header) return false
        if (detail != other.detail) return false
        if (companion != other.companion) return false
        if (lastRefreshed != other.lastRefreshed) return false
        return true
    }

    /**
     * Combines the same six properties as equals with the multiplier 31, so changing the mutable
     * properties never changes the hash of a trip stored in a set or map.
     */
    override fun hashCode(): Int {
        var result = meta.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + companion.hashCode()
        result = 31 * result + lastRefreshed.hashCode()
        return result
    }

    override fun toString() = "TripDto(meta=$meta, summary=$summary, header=$header, detail=$detail, companion=$companion, lastRefreshed=$lastRefreshed)"

    /**
     * Keeps the existing prices and super saver flag and replaces only the purchase flow; without
     * earlier price info it creates one keyed by meta.id with no prices and superSaver false.
     */
    fun applyPurchaseFlow(purchaseFlow: PurchaseFlowDto) {
        priceInfo = priceInfo
            ?.let {
                TripPriceInfoDto(
                    tripId = it.tripId,
                    price = it.price,
                    priceFirstClass = it.priceFirstClass,
                    priceSecondClass = it.priceSecondClass,
                    superSaver = it.superSaver,
                    purchaseFlow = purchaseFlow
                )
            } ?: TripPriceInfoDto(
                tripId = meta.id,
                price = null,
                priceFirstClass = null,
                priceSecondClass = null,
                superSaver = false,
                purchaseFlow = purchaseFlow
            )
    }

    /**
     * Returns a new ConnectionItem2 and leaves this trip unchanged; verificationStatus defaults to
     * NOT_LOADED, and shouldClearBelow defaults to true.
     */
    fun copy(
        shouldHideAsPP: Boolean,
        verificationStatus: TicketState = TicketState.NOT_LOADED,
        verificationToken: String? = null,
        shouldClearBelow: Boolean = true,
        areTicketsUnlocked: Boolean = false
    ): ConnectionItem2 {
        // Arguments are passed by position, so their order must follow ConnectionItem2's parameter
        // list. Only ride legs become sections, and buildLegend(false) runs again for each of
        // them. Service attribute icons lose nulls and duplicates through toSet, and both the
        // price tag and the purchase flow are null when priceInfo is null.
        return ConnectionItem2(
            meta.id,
            verificationToken,
            shouldHideAsPP,
            departureAnchor.placeName,
            arrivalAnchor.placeName,
            departureAnchor.direction,
            summary.duration?.localizedLabel,
            departureAnchor.timeAimed,
            arrivalAnchor.timeAimed,
            expiresAt,
            departureAnchor.quay?.name,
            Occupancy2(
                occupancyFirstClassMax = summary.occupancyFirstClassMax,
                occupancySecondClassMax = summary.occupancySecondClassMax
            ),
            departureAnchor.footpathDuration,
            arrivalAnchor.footpathDuration,
            detail.legs.filterIsInstance<TripLegDto.PtRideLeg>()
                .map { it.toTripSection(detail.legend.buildLegend(false)) },
            connectionTimestamps,
            departureAnchor.displayTime,
            arrivalAnchor.displayTime,
            priceInfo?.let {
                // No price tag is built when priceInfo is null; the cluster indicator is never shown.
                PriceTag(
                    superSaver = it.superSaver,
                    price = it.price,
                    showClusterIndicator = false
                )
            },
            departureAnchor.transportDesignation.toTransportIdentifier(null, null),
            summary.serviceAttributeIcons.filterNotNull()
                .map { ServiceAttribute(it, null) }
                .toSet(),
            platformInfo,
            verificationStatus,
            priceInfo?.purchaseFlow,
            shouldClearBelow,
            areTicketsUnlocked,
            summary.accessibilityTextTemplate,
            header.accessMode,
            summary.preventPurchaseInfo,
            departureAnchor.displayTimePrefix,
            arrivalAnchor.displayTimePrefix,
            summary.disableSavingAndMapInfo,
            summary.accessibilityIcon?.iconRes
        )
    }

    /**
     * These shortcuts read summary on every access, so copy, platformInfo and the departure time
     * all use the same anchors that the summary holds.
     */
    private val departureAnchor get() = summary.departureAnchor
    private val arrivalAnchor get() = summary.arrivalAnchor

}
