package com.cyletec
import com.cyletec.TicketConfigRepository as TravelDataStore

import com.cyletec.ApiClient as BackendServiceClient
import com.cyletec.FeatureSettings as LocationProvider2
import androidx.lifecycle.SavedStateHandle

import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import java.time.LocalDateTime

/**
 * Connection overview view model that tags each loaded trip with its saved state.
 */
class SaveTripAction(
    ticketSearchViewModelDelegate: ExtendedSearchSettings,
    element: BackendServiceClient,
    startNormalized: DispatcherProvider,
    restartGroups: StatisticsUploader,
    loggingInterceptor: TravelDataStore,
    barrierEnabled: SearchHistoryProvider,
    random: LocationProvider2,
    authService: PaymentRequest,
    navController: Any?,
    startDate: LocalDateTime?,
    endDate: LocalDateTime,
    // The factory (TimedTask) always passes null here: no travel group goes with the references.
    ticketOfferTravelGroup: String?,
    interceptor: Tracker,
    savedStateHandle: SavedStateHandle
) : ConnectionOverviewViewModel(
    ticketSearchViewModelDelegate,
    element,
    startNormalized,
    restartGroups,
    loggingInterceptor,
    barrierEnabled,
    random,
    authService,
    navController,
    startDate,
    endDate,
    null,
    interceptor,
    savedStateHandle
) {
    var action: ActionDto? = null

    override suspend fun loadTripItem(trip: TripDto): ConnectionItem {
        var ticketState: TicketState
        var externalAppId: String? = null
        // Expired trips skip the saved-trip lookup, so their external id stays null.
        if (trip.isExpired) {
            ticketState = TicketState.EXPIRED
        } else {
            // A saved trip found for the id means the trip is saved; none means it is not.
            val savedTrip = timeProvider.loadSavedTrip(trip.meta.id, true)
            if (savedTrip != null) {
                ticketState = TicketState.SAVED
                externalAppId = savedTrip.appId
            } else {
                ticketState = TicketState.NOT_SAVED
            }
        }
        // The trip is copied, not changed, with the show-prices flag of the current config, the
        // state and the external id.
        return trip.copy(config.value.showPrices, ticketState, externalAppId)
    }
}
