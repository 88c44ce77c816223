package com.cyletec

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.ConnectionReferenceData
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario
import ch.sbb.mobile.android.vnext.main.plan.ticketing.NetworkStatus
import ch.sbb.mobile.android.vnext.main.plan.ticketing.OfferType
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOfferViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

// Ticket offers for a connection picked while exploring national trips. The trip is
// loaded to build the connection reference before the offers are updated.
class ExploreNationalOffersFragment(
    connection: OfferType.Connection,
    travelClass: TravelClass,
    type: TicketTripType,
    authManager: AccountManager,
    network: TravelerDatabase,
    dataSource: TicketRepository,
    apiClient: ApiClient,
    e: TicketConfigRepository,
    cache: Cache,
    networkStatus: NetworkStatus,
    analytics: Analytics,
    session: SwissPassManager,
    preferences: AppPreferences,
    s: String,
    savedState: SavedStateHandle,
) : TicketOfferViewModel(connection, travelClass, TicketTripType.OUTWARDS, type, null, authManager, network, dataSource, apiClient, cache, networkStatus, analytics, session, preferences, ProductType.EXPLORE_NATIONAL, Scenario.EXPLORE, savedState) {
    private val connection: OfferType.Connection = connection
    private val tripRepository: TicketConfigRepository = e
    private val analyticsName: String = s

    /**
     * Purchase is never allowed from this screen.
     */
    override fun isPurchaseAllowed(): Boolean = false

    /**
     * Nothing is bought from this screen, so there is no purchase information to load.
     */
    override suspend fun fetchPurchaseInfo(): Any? = null

    override val passengerName: String get() = analyticsName

    /**
     * Attaching a context starts an offer update with the current travelers, without waiting for a
     * traveler change.
     */
    override fun onContextAttached(context: Context) {
        // The cast throws if the holder's value is not a TicketOfferTravelers.
        val value = travelersHolder.travelers.value as TicketOfferTravelers
        onTravelersUpdated(value, null, null)
    }

    /**
     * Any trip type other than OUTWARDS is tracked as the return screen.
     */
    override val trackingScreen: TrackingScreen get() = when (getTripType()) {
        TicketTripType.OUTWARDS -> TrackingScreen("Hinfahrt Billettoptionen")
        else -> TrackingScreen("Rückfahrt Billettoptionen")
    }

    override fun onTravelersUpdated(travelers: TicketOfferTravelers, integer: Int?, integer1: Int?) {
        // The trip is loaded before the superclass update, so that update sees the new
        // connectionReferenceData and relevantUntil. If the load throws, the super call still
        // runs with the previous reference.
        viewModelScope.launch {
            try {
                loadConnectionReference()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The offers are refreshed with the reference already held.
            }
            super.onTravelersUpdated(travelers, integer, integer1)
        }
    }

    /**
     * The offers are asked for the trip's reference: loaded first while no traveler update has
     * loaded it (onContextAttached, which starts that update, is called by nothing).
     */
    override suspend fun loadCatalogue(isRecentSelectionsReset: Boolean) {
        if (connectionReferenceData == null) loadConnectionReference()
        super.loadCatalogue(isRecentSelectionsReset)
    }

    private suspend fun loadConnectionReference() {
        val selectedConnection = connection
        // The trip is looked up by the connection's appId. The reference combines the summary's
        // departure and arrival anchors with meta.id.
        val tripContainerDto = tripRepository.loadTripByAppId(selectedConnection.appId) as TripDto
        val summary = tripContainerDto.summary
        connectionReferenceData = ConnectionReferenceData(
            selectedConnection.appId,
            summary.departureAnchor.placeName,
            summary.departureAnchor.displayDate,
            summary.departureAnchor.displayTime,
            summary.arrivalAnchor.placeName,
            tripContainerDto.meta.id,
        )
        // The offers stay relevant until the loaded trip expires.
        isNotRelevantAfter = tripContainerDto.expiresAt
    }
}
