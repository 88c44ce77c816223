/*
 * Sends analytics for a finished ticket purchase. track() first derives the cart figures: item
 * count, distinct product ids and the summed price. It then sends one "product.purchased" event
 * per ticket item through the host's event sink, and after that one "transaction.confirmation"
 * event. All of these events share a single random transaction id and the same payment-method
 * label. The confirmation event also carries the traveller-group figures and the cart parameters.
 */
package com.cyletec
import com.cyletec.TrackingKeys as ParamKeyValidator
import com.cyletec.TrackingEventData as AnalyticsEvent2

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketVariantDto
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodType
import java.math.BigDecimal
import java.util.Collections
import java.util.LinkedHashSet
import java.util.UUID

/**
 * Holds one purchase's data and the host Tracker, which supplies the settings, the
 * trackingBuilder, the eventSink and the purchase entry.
 */
class PurchaseTrackingCoroutine(
    private val host: Tracker,
    private val paymentMethod: PaymentMethodType?,
    private val isB2B: Boolean,
    private val variants: List<TicketVariantDto>,
    private val channel: String,
    private val screen: TrackingScreen,
    private val isEuropeTravel: Boolean,
    private val travelGroup: TicketOfferTravelGroupDto,
    private val departureTime: Long?
) {

    /**
     * Builds and sends every event in sequence and returns only after the confirmation has been
     * handed to the event sink.
     */
    suspend fun track() {
        // The flag is 1 when logged in and 0 otherwise. It goes to every event as a string and
        // also decides whether the traveller lookup below runs.
        val isValidChannel = if (host.settings.isLoggedIn()) 1 else 0

        val isValidChannelString = isValidChannel.toString()
        // A null or unmapped payment method falls to the else branch. That branch gives "Invoice"
        // for B2B and an empty string otherwise.
        val paymentMethodName = when (paymentMethod) {
            PaymentMethodType.DINERS -> "Diners"
            PaymentMethodType.AMERICAN_EXPRESS -> "American Express"
            PaymentMethodType.VISA -> "Visa"
            PaymentMethodType.MASTER_CARD -> "Mastercard"
            PaymentMethodType.AIRPLUS -> "Lodge Card"
            PaymentMethodType.CEMBRA_PAY -> "Invoice (Byjuno)"
            PaymentMethodType.POST_FINANCE_CARD -> "PostFinance Card"
            PaymentMethodType.POST_FINANCE_PAY -> "PostFinance Pay"
            PaymentMethodType.REKA -> "Reka"
            PaymentMethodType.TWINT -> "Twint"
            PaymentMethodType.GOOGLE_PAY -> "Google Pay"
            PaymentMethodType.HALF_FARE_PLUS -> "Halbtax PLUS"
            PaymentMethodType.VOUCHER -> "Gutschein"
            else -> if (isB2B) "Invoice" else ""
        }
        // A new id is made on each call, so calling track() twice reports two separate
        // transactions.
        val transactionId = UUID.randomUUID().toString()

        // The count is of ticket items, not of traveller entries. For example, variants whose
        // travellers hold 2, 1 and 3 items give 6.
        var travelerCount = 0
        for (element in variants) {
            var m = 0
            for (ticketDetailDto in element.ticketDetails.travelersDetails) {
                m += ticketDetailDto.items.size
            }
            travelerCount += m
        }
        // The cart's distinct products: the product ids of all ticket items (the ids the product
        // events below carry), each counted once.
        val totalTicketItems = variants
            .flatMap { it.ticketDetails.travelersDetails }
            .flatMap { it.productInformationIds }
            .distinct()
            .size

        // The prices are summed as BigDecimal and converted to Float once at the end. An empty
        // variant list gives 0.0.
        val totalAmountVisible = variants.fold(BigDecimal.valueOf(0L)) { acc, dto ->
            acc.add(dto.price.amount)
        }.toFloat()

        // The cart parameters are computed once and reused: they are appended to the confirmation
        // event further down.
        val trackingEvents =
            Tracker.buildCartParameters(
                host,
                channel,
                travelerCount,
                totalTicketItems,
                totalAmountVisible,
                screen,
                isValidChannelString,
                if (isEuropeTravel) "Europareisen" else "",
            )

        // Purchased each ticket
        var currentDetailIndex = 0
        // The running position is 1-based and continues across all variants. With three items in
        // total, the events get positions 1, 2 and 3.
        val sealedTrackingEvents = buildList<AnalyticsEvent2> {
            for (ticketVariant in variants) {
                for (ticketDetailDto in ticketVariant.ticketDetails.travelersDetails) {
                    ticketDetailDto.items.forEachIndexed { itemIndex, ticketItemDto ->
                        currentDetailIndex++
                        val productId = ticketDetailDto.productInformationIds.getOrElse(itemIndex) { "" }
                        // Each item's own price is used here, not the cart total.
                        val amount = ticketItemDto.price.amount.toFloat()
                        add(
                            Tracker.buildProductEvent(
                                host,
                                "product.purchased",
                                channel,
                                ticketItemDto.title,
                                productId,
                                amount,
                                currentDetailIndex,
                                paymentMethodName,
                                transactionId,
                                screen,
                                isValidChannelString,
                                if (isEuropeTravel) "Europareisen" else "",
                                departureTime,
                            ),
                        )
                    }
                }
            }
        }
        // All product events go out before the confirmation, each through the event sink (as
        // Tracker.trackClick sends its event).
        sealedTrackingEvents.forEach { host.eventSink.send(it) }

        // Confirmed
        val userWithMostSignificantRole =
            if (isValidChannel == 0) null else host.trackingBuilder.getTraveler()
        // Counts the group travellers whose first name, last name and date of birth all match the
        // user. The count is 0 when the user is logged out or no traveller is returned.
        val travelersCount =
            if (userWithMostSignificantRole != null) {
                travelGroup.travelers.count {
                    it.firstName == userWithMostSignificantRole.firstName &&
                        it.lastName == userWithMostSignificantRole.familyName &&
                        it.dateOfBirth == userWithMostSignificantRole.dateOfBirth
                }
            } else {
                0
            }
        // Every other traveller is counted as a fellow traveller. For example, 3 travellers with 1
        // match give 2.
        val fellowTravellersCount = travelGroup.travelers.size - travelersCount

        // Each key goes through ParamKeyValidator.validate before its parameter is built.
        ParamKeyValidator.validate("transaction_id")
        val transactionIdParam = TrackingParam("transaction_id", transactionId)
        ParamKeyValidator.validate("payment_mode")
        val paymentModeParam = TrackingParam("payment_mode", paymentMethodName)
        ParamKeyValidator.validate("user_type")
        val userTypeParam = TrackingParam("user_type", if (isB2B) "B2B" else "B2C")
        ParamKeyValidator.validate("ticket_dog")
        val ticketDogParams = TrackingParam("ticket_dog", travelGroup.numberOfDogs)
        ParamKeyValidator.validate("ticket_bike")
        val ticketBikeParams = TrackingParam("ticket_bike", travelGroup.numberOfBikes)
        ParamKeyValidator.validate("ticket_fellow_traveller")
        val fellowTravellersParam =
            TrackingParam("ticket_fellow_traveller", fellowTravellersCount)
        ParamKeyValidator.validate("ticket_user")
        val travelersParam = TrackingParam("ticket_user", travelersCount)
        ParamKeyValidator.validate("purchase_entry")
        val purchaseEntryParam =
            TrackingParam(
                "purchase_entry",
                host.getPurchaseEntry(),
            )
        // The parameter exists only when a departure time is known. When it is null, listOfNotNull
        // drops it from the event.
        val timeToDepartureParam =
            departureTime?.let {
                ParamKeyValidator.validate("time_to_departure")
                TrackingParam(it, "time_to_departure")
            }
        // The confirmation parameters come first, with the cart parameters after them.
        var event =
            listOfNotNull(
                transactionIdParam,
                paymentModeParam,
                userTypeParam,
                ticketDogParams,
                ticketBikeParams,
                fellowTravellersParam,
                travelersParam,
                purchaseEntryParam,
                timeToDepartureParam,
            ) + trackingEvents
        // Holds the host's lock while the confirmation is built and sent, so this send does not
        // interleave with other code that synchronizes on the same host.
        synchronized(host) {
            // A LinkedHashSet keeps the order of the parameters and drops any that are equal to
            // one already added.
            val properties = LinkedHashSet<TrackingParam>()
            event.forEach { properties.add(it as TrackingParam) }
            if ("transaction.confirmation".isBlank()) {
                throw IllegalStateException("Event name should be filled")
            }
            // Hands the sink a read-only view of the collected parameters.
            host.eventSink.send(
                AnalyticsEvent2(
                    "transaction.confirmation",
                    Collections.unmodifiableSet(properties),
                ),
            )
        }
    }
}
