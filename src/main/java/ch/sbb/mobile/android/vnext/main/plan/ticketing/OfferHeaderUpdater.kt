/*
 * Fills the ticket options screen's header, its pending hint or error, and the time after which
 * the offer stops being relevant, choosing by the view model's offer type. A connection is loaded
 * through the price calculator, and its purchase flow decides whether a hint is shown. A product
 * or a station builds the header from data the view model already holds, and an international
 * offer changes nothing. The function suspends on the connection load, so it must run in a
 * coroutine, and each branch writes the view model's flows directly for their observers.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing

import android.content.Context
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseFlowDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.ConnectionReferenceData
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOptionsHeaderData
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import com.cyletec.AlertStyle
import com.cyletec.AppError
import com.cyletec.DatePattern
import com.cyletec.DateTimeUtils
import com.cyletec.TicketOptionsViewModel
import com.cyletec.toAppError
import java.time.LocalDateTime

internal suspend fun TicketOptionsViewModel.updateOfferHeader(context: Context) {
    when (val type = offerType) {
        is OfferType.Connection -> try {
            // The loaded trip is cast to TripDto. A failed load or a failed cast ends in the catch
            // below, which replaces the hint with the error and leaves the header and the
            // reference data as they were.
            val detail = priceCalculator.loadTripByAppId(type.appId) as TripDto
            val summary = detail.summary
            val info = detail.priceInfo
            // Missing price info or a missing purchase flow counts as a national purchase, which
            // falls to the else branch and so gives no hint.
            val nationalDto = info?.purchaseFlow ?: PurchaseFlowDto.NationalDto(null, null)
            val hint = when (nationalDto) {
                is PurchaseFlowDto.NotPurchasableDto ->
                    AppError.errorFromCode("VXA-7041", false, AlertStyle.HINT).apply {
                        serviceErrorCode = "VXA-7041"
                        clientErrorCode = "VXA-7041"
                        nationalDto.infoTitle?.let { setTitle(it) }
                        nationalDto.infoDescription?.let { setMessage(it) }
                    }
                is PurchaseFlowDto.InternationalDto,
                is PurchaseFlowDto.InternationalWebShopDto ->
                    AppError.errorFromCode("VXA-7038", false, AlertStyle.HINT).apply {
                        serviceErrorCode = "VXA-7041"
                        clientErrorCode = "VXA-7038"
                        nationalDto.infoTitle?.let { setTitle(it) }
                        nationalDto.infoDescription?.let { setMessage(it) }
                    }
                else -> null
            }

            // Assigning null clears a hint left over from an earlier load (the view model's pending
            // error, which its error flow shows).
            pendingError.value = hint
            // The trip's expiry time becomes the moment after which this offer is no longer
            // relevant.
            isNotRelevantAfter = detail.expiresAt

            // The reference data ties the offer to this trip: its app id, both end stations, the
            // departure date and time as displayed, and the trip's meta id.
            connectionReferenceData = ConnectionReferenceData(
                appId = type.appId,
                fromStation = summary.departureAnchor.placeName,
                fromDate = summary.departureAnchor.displayDate,
                fromTime = summary.departureAnchor.displayTime,
                toStation = summary.arrivalAnchor.placeName,
                reference = detail.meta.id,
            )

            // The departure date is the header's subtitle until a ticket variant supplies one.
            headerDataFlow.value = TicketOptionsHeaderData.Connection(
                summary.departureAnchor.placeName,
                summary.arrivalAnchor.placeName,
                null,
                null,
                null,
                DateTimeUtils.formatDateTimeLocalized(
                    summary.departureAnchor.timeExpected,
                    DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR,
                    context,
                ),
            )
        } catch (e: Exception) {
            e.message
            pendingError.value = e.toAppError()
            // On failure the relevance limit is cleared together with setting the error.
            isNotRelevantAfter = null
        }
        is OfferType.International -> Unit
        is OfferType.Product -> {
            // A product's header is its name and icon, and no sub line is set.
            headerDataFlow.value = TicketOptionsHeaderData.Other(mainLine = type.productName, iconRes = type.iconRes)
            // Relevance ends at midnight after the travel date: a travel date D gives the start of
            // day D+1. With no travel date, the limit is null.
            isNotRelevantAfter = travelDateState.value?.atStartOfDay()?.plusDays(1)
        }
        is OfferType.Station -> {
            // A station offer's header names the departure place and shows the current date, read
            // when this runs. It has no relevance limit.
            val title = context.getString(
                R.string.label_bestguess_departingfrom,
                type.place.displayName,
            )
            headerDataFlow.value = TicketOptionsHeaderData.Other(
                mainLine = title,
                subLine = DateTimeUtils.formatDateTimeLocalized(
                    LocalDateTime.now(),
                    DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR,
                    context,
                ),
            )
            isNotRelevantAfter = null
        }
    }
}
