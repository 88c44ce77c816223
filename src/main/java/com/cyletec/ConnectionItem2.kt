package com.cyletec

import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.PriceTag
import ch.sbb.mobile.android.vnext.common.connectionlist.items.model.ServiceAttribute
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode
import ch.sbb.mobile.android.vnext.common.model.TransportIdentifier
import java.time.LocalDateTime

/**
 * Written from its producer and its consumers: one trip card of the connection list. The
 * constructor takes the values in the order TripDto.copy hands them on; the names are the ones
 * its readers use (ConnectionViewHolder, ConnectionOverviewAdapter and its click handlers,
 * RecyclerDiffCallback). The card's own list state (selected, highlighted, loading) is set by the
 * list after it is built.
 */
class ConnectionItem2(
    /** The trip's id (its meta id), the key of the card in the list. */
    @JvmField val id: String,
    /** The id of the saved trip this card stands for, once it is saved. */
    @JvmField val connectionId: String?,
    @JvmField val showPrice: Boolean,
    @JvmField val departureName: String,
    @JvmField val arrivalName: String,
    @JvmField val direction: String,
    @JvmField val durationText: String?,
    @JvmField val departureDateTime: LocalDateTime,
    @JvmField val arrivalDateTime: LocalDateTime,
    @JvmField val expiresAt: LocalDateTime,
    /** The departure quay. */
    @JvmField val platform: String?,
    @JvmField val occupancy: Occupancy2,
    /** The foot path to the departure, shown as the enter access text. */
    @JvmField val enterAccessText: String?,
    /** The foot path from the arrival, shown as the exit access text. */
    @JvmField val exitAccessText: String?,
    @JvmField val sections: List<TripSection>,
    /** One ConnectionTimestamps per ride, the pearl cord's sections. */
    @JvmField val pearlCordSections: List<Any>,
    @JvmField val departureDisplayTime: String,
    @JvmField val arrivalDisplayTime: String,
    @JvmField val priceTag: PriceTag?,
    @JvmField val transportIdentifier: TransportIdentifier,
    @JvmField val serviceAttributes: Set<ServiceAttribute>,
    @JvmField val realtimeInfo: TripRealTimeInfo,
    @JvmField val ticketState: TicketState,
    @JvmField val purchaseFlow: PurchaseFlowDto?,
    @JvmField val purchaseAllowed: Boolean,
    @JvmField val ticketsUnlocked: Boolean,
    /** The spoken description, with a {PRICE_INFO} placeholder for the price sentence. */
    @JvmField val accessibilityText: String,
    @JvmField val accessMode: AccessMode,
    /** The message that prevents a purchase, if any. */
    @JvmField val statusMessage: StatusMessageDto?,
    @JvmField val departurePrefix: String?,
    @JvmField val arrivalPrefix: String?,
    /** The hint shown instead of saving the trip, if saving is not possible. */
    @JvmField val hint: HintDto?,
    @JvmField val leadingIconRes: Int?,
) : ConnectionItem3 {

    @JvmField var isSelected: Boolean = false

    @JvmField var highlighted: Boolean = false

    @JvmField var isLoading: Boolean = false

    val isHighlighted: Boolean
        get() = highlighted

    /** The saved state under the name the bookmark handler reads. */
    @JvmField val state: TicketState = ticketState

    val purchaseBlocker: StatusMessageDto?
        get() = statusMessage

    override fun getType(): ScreenEventType = ScreenEventType.CONNECTION

    override fun getCode(): Int = id.hashCode()

    override fun canRetry(): Boolean = true

    override fun getArrivalTime(): LocalDateTime = arrivalDateTime

    override fun getDateTime(): LocalDateTime = departureDateTime

    override fun getTitle(): String = direction

    override fun getSubtitle(): String? = durationText

    override fun getTripId(): String? = connectionId
}
