package com.cyletec
import com.cyletec.TicketConfigRepository as TravelDataStore

import com.cyletec.ApiClient as BackendServiceClient
import com.cyletec.FeatureSettings as LocationProvider2
import androidx.lifecycle.SavedStateHandle as SavedStateRegistry

import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig
import java.time.LocalDateTime

/**
 * Connection overview view model that tags each loaded trip with its saved state.
 */
class SaveTripAction(
    ticketSearchViewModelDelegate: ExtendedSearchSettings,
    element: BackendServiceClient,
    startNormalized: DispatcherProvider,
    restartGroups: MyRideRegistry,
    loggingInterceptor: TravelDataStore,
    barrierEnabled: SearchHistoryProvider,
    random: LocationProvider2,
    authService: AuthService,
    navController: Navigator,
    startDate: LocalDateTime,
    endDate: LocalDateTime,
    ticketOfferTravelGroup: TicketOfferTravelGroupDto,
    interceptor: Tracker,
    savedStateHandle: SavedStateRegistry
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
    ticketOfferTravelGroup,
    interceptor,
    savedStateHandle
) {
    var action: ActionDto? = null

    override suspend fun loadTripItem(tripDto: TripDto): TripDto {
        var ticketState: TicketState
        var externalAppId: String? = null
        // Expired trips skip the saved-trip lookup, so their external id stays null.
        if (tripDto.isExpired) {
            ticketState = TicketState.EXPIRED
        } else {
            try {
                // Success means the trip is saved; an AuthServiceException means it is not, and
                // any other exception propagates.
                val savedTrip = timeProvider.getSavedTrip(tripDto.meta.appId)
                ticketState = TicketState.SAVED
                externalAppId = savedTrip.appId
            } catch (e: AuthServiceException) {
                ticketState = TicketState.NOT_SAVED
            }
        }
        // The config is read on every load and cast unchecked; a value of another type throws
        // here.
        val enabled = (ExtendedSearchConfigs.config.value as ExtendedSearchConfig).enabled
        // The trip is copied, not changed, with the enabled flag, state and external id.
        return tripDto.copy(enabled, ticketState, externalAppId)
    }
}
