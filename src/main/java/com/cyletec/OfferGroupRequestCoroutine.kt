/*
 * Requests an offer group for one identifier, travel group and class, and records its progress in
 * the view model's lazy catalogue store: first Pending, then Success with the response, or Error
 * with an AppError. The request body is built from view model state read at call time.
 * requestOfferGroupInContext runs the same work on the IO dispatcher.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.ticketing.OfferRequestDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestOfferGroup(
    ticketOffersViewModel: TicketOffersViewModel,
    identifier: String,
    travelGroup: TravelGroup,
    travelClass: TravelClassOption,
) {
    // Pending is written before any view model state is read, so a failure while building the
    // request still replaces it with an Error under the same key.
    ticketOffersViewModel.putLazyCatalogues(
        identifier = identifier,
        travelGroup = travelGroup,
        travelClass = travelClass,
        lazyLoadedCatalogue = LazyLoadedCatalogue.Pending
    )
    try {
        val travelGroupDto = ticketOffersViewModel.travelGroup
        // The view model's trip type wins; it is derived from travelGroup only when that value is
        // null.
        val tripType = ticketOffersViewModel.tripType ?: TicketTripType.from(travelGroup)
        val passengerName = ticketOffersViewModel.passengerName
        // A null value throws IllegalArgumentException here, which the generic catch below turns
        // into an Error entry.
        val connectionReferenceData = requireNotNull(ticketOffersViewModel.connectionReferenceData)
        val travelClassDto = TravelClass.from(travelClass)
        val isPurchaseAllowed = ticketOffersViewModel.isPurchaseAllowed
        val couponCodes = ticketOffersViewModel.couponCodes
        val b2bData = ticketOffersViewModel.paymentMethodInfo?.b2BData
        val offerRequestDto = OfferRequestDto.JourneyBased(
            passengerName,
            travelClassDto,
            tripType,
            travelGroupDto,
            b2bData,
            couponCodes,
            connectionReferenceData.reference,
            null,
            null,
            isPurchaseAllowed
        )
        val result = ApiFactory.create(TicketingRepository.apiConfig)
            .postCommerceOfferGroup(identifier, offerRequestDto)

        ticketOffersViewModel.putLazyCatalogues(
            identifier = identifier,
            travelGroup = travelGroup,
            travelClass = travelClass,
            lazyLoadedCatalogue = LazyLoadedCatalogue.Success(result), )
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine propagates and is not stored as an Error
        // entry.
        throw e
    } catch (e: Exception) {
        val error =
            AppError.fromThrowable(e)
        ticketOffersViewModel.putLazyCatalogues(
            identifier = identifier,
            travelGroup = travelGroup,
            travelClass = travelClass,
            lazyLoadedCatalogue = LazyLoadedCatalogue.Error(
                error =
                    error
            ),
        )
    }
}

internal suspend fun requestOfferGroupInContext(
    ticketOffersViewModel: TicketOffersViewModel,
    identifier: String,
    travelGroup: TravelGroup,
    travelClass: TravelClassOption
) {
    // withContext suspends the caller until the request finishes, so every putLazyCatalogues call
    // also runs on an IO thread.
    withContext(Dispatchers.IO) {
        requestOfferGroup(
            ticketOffersViewModel = ticketOffersViewModel,
            identifier = identifier,
            travelGroup = travelGroup,
            travelClass = travelClass,
        )
    }
}
