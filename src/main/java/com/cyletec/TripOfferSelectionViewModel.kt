package com.cyletec

import com.cyletec.TicketConfigRepository as TravelDataStore
import androidx.lifecycle.SavedStateHandle
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.SearchTimeParameter
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData
import java.time.LocalDateTime
import kotlinx.coroutines.flow.StateFlow

/**
 * The connection list of one trip direction of step-by-step national ticketing
 * (TripOfferSelectionFragment): the connection search of the input's stops (the return leg
 * searches them reversed, no earlier than the chosen outward connection arrives), each card priced
 * for the travel group. Picking a card stores its trip (storeTrip), under the saved trip's id when
 * the trip is saved already.
 */
class TripOfferSelectionViewModel(
    searchSettings: ExtendedSearchSettings,
    apiClient: ApiClient,
    dispatcherProvider: DispatcherProvider,
    statisticsUploader: StatisticsUploader,
    tripStore: TravelDataStore,
    searchHistory: SearchHistoryProvider,
    featureSettings: FeatureSettings,
    savedTrips: PaymentRequest,
    val tripType: TicketTripType,
    inputData: InputData,
    requestTime: LocalDateTime?,
    travelGroup: TicketOfferTravelGroupDto,
    tracker: Tracker,
    savedStateHandle: SavedStateHandle,
) : ConnectionOverviewViewModel(
    searchSettings,
    apiClient,
    dispatcherProvider,
    statisticsUploader,
    tripStore,
    searchHistory,
    featureSettings,
    savedTrips,
    null,
    requestTime,
    searchStart(tripType, inputData, requestTime),
    travelGroup,
    tracker,
    savedStateHandle,
), TicketOverviewViewModel {

    /** Set by the screen on each view creation (AccessibilityUtils); kept for the list's rows. */
    var isAccessibilityEnabled = false
        private set

    init {
        // The outward leg searches the entered stops, the return leg the same stops reversed.
        updateInput(if (tripType == TicketTripType.OUTWARDS) inputData.connectionStops else inputData.connectionStops.reversed())
        runSearch()
    }

    /**
     * As SaveTripAction tags its cards: expired trips are not looked up, a saved trip lends its
     * app id to the card (so picking it stores it under that id again). The prices are always
     * shown: the cards are the offers of this step.
     */
    override suspend fun loadTripItem(trip: TripDto): ConnectionItem {
        if (trip.isExpired) {
            return trip.copy(true, TicketState.EXPIRED, null)
        }
        val savedTrip = timeProvider.loadSavedTrip(trip.meta.id, true)
        return if (savedTrip != null) {
            trip.copy(true, TicketState.SAVED, savedTrip.appId)
        } else {
            trip.copy(true, TicketState.NOT_SAVED, null)
        }
    }

    /**
     * Stores the trip under [appId] (a new row when [isNew]); true when the store reports success,
     * as CommuteTripSaver reads the same call.
     */
    suspend fun storeTrip(trip: TripDto, appId: String, isNew: Boolean): Boolean =
        tripValidator.saveTrip(trip, appId, isNew) == true

    override fun currentTripType(): TicketTripType = tripType

    override fun currentSearchTime(): SearchTimeParameter = searchTime

    /** The departure of the first connection card loaded, null while none is. */
    override fun firstConnectionTime(): LocalDateTime? =
        getConnectionsFlow().value.filterIsInstance<ConnectionItem2>().firstOrNull()?.departureDateTime

    /** A new search from [time] (the time chips and the time picker). */
    override fun search(time: SearchTimeParameter) {
        searchTime = time
        runSearch()
    }

    /** The list starts at the searched time, so the screen scrolls to it once the new cards are laid out. */
    override fun shouldScrollAfterSearch(): Boolean = true

    override fun updateAccessibility(enabled: Boolean) {
        isAccessibilityEnabled = enabled
    }

    override fun connectionsFlow(): StateFlow<List<ConnectionItem>> = getConnectionsFlow()

    /** The last search error (null while none), which the screen shows in its error view. */
    override fun uiStateFlow(): StateFlow<AppError?> = errorFlow

    companion object {
        /**
         * Where the search starts: the outward time for the outward leg; for the return leg the
         * return time, but never before the chosen outward connection arrives.
         */
        @JvmStatic
        fun searchStart(tripType: TicketTripType, inputData: InputData, requestTime: LocalDateTime?): LocalDateTime {
            if (tripType == TicketTripType.OUTWARDS) {
                return inputData.outwardsDateTime
            }
            val returnTime = inputData.returnDateTime ?: requestTime ?: inputData.outwardsDateTime
            return if (requestTime != null && returnTime.isBefore(requestTime)) requestTime else returnTime
        }

        /** The travel group the cards are priced for: the input's travelers, dogs and bikes. */
        @JvmStatic
        fun travelGroupOf(inputData: InputData): TicketOfferTravelGroupDto {
            val travelers = inputData.travelers?.let { listOf(it.me) + it.others }.orEmpty().map { it.toTicketOfferTraveler() }
            return TicketOfferTravelGroupDto(inputData.dogs, inputData.bikes, travelers)
        }
    }
}
