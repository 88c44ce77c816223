package com.cyletec

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.main.plan.ticketing.OfferType
import java.time.LocalDate

/**
 * Written from its caller (TicketOffersFragment2.createPresenter): the saved-state factory of the
 * national offers screen's view model, TicketOptionsViewModel, built with the screen's arguments
 * and the services it hands in.
 */
class TicketOffersPresenter(
    private val offerType: OfferType,
    private val travelClass: TravelClass?,
    private val tripType: TicketTripType?,
    private val travelDate: LocalDate?,
    private val accountManager: AccountManager,
    private val travelerDatabase: TravelerDatabase,
    private val couponStore: TicketRepository,
    private val apiClient: ApiClient,
    private val ticketConfigRepository: TicketConfigRepository,
    private val cache: Cache,
    private val analytics: Analytics,
    private val swissPassManager: SwissPassManager?,
    private val appPreferences: AppPreferences?,
    private val context: Context,
    owner: SavedStateRegistryOwner,
) : AbstractViewModelFactory(owner, null) {

    override fun createViewModel(savedStateHandle: SavedStateHandle): ViewModel =
        TicketOptionsViewModel(
            offerType,
            travelClass,
            tripType,
            travelDate,
            accountManager,
            travelerDatabase,
            couponStore,
            apiClient,
            ticketConfigRepository,
            cache,
            analytics,
            swissPassManager,
            appPreferences,
            context,
            savedStateHandle,
        )
}
