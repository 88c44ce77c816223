package com.cyletec

import com.cyletec.ExploreTicketingPresenter as ExploreViewModel
import com.cyletec.TravelerDatabase as TravelerRepository
import android.os.Build
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketOfferTravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.timetable.DurationDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryArrivalAnchorDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDepartureAnchorDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.ConnectionData
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData
import kotlinx.coroutines.launch
import java.time.LocalDateTime

/**
 * Connection overview for one trip direction of step-by-step ticketing. Picking a connection
 * stores the trip first and only then records it as the selection.
 */
class TripOfferSelectionFragment : ExploreConnectionOverviewFragment() {

    override val subtitleRes: Int = R.string.national_loading_offers_subtitle

    /**
     * The base class and this fragment both use the same lazily created inputState instance.
     */
    override val viewModel: ExploreViewModel
        get() = inputState

    private val inputState: TripOfferSelectionViewModel by lazy { TripOfferSelectionViewModel(this.viewModelFactory) }

    override val connectionViewModel by viewModels<TripOfferSelectionViewModelHolder> { createViewModelFactory() }

    /**
     * Reads the current input data when called, so the factory reflects travelers and selection at
     * view model creation time.
     */
    fun createViewModelFactory(): ConnectionOverviewViewModelFactory {
        val context = requireContext()
        val offerRepository = OfferRepository.getInstance(context)
        val timetableRepository = TimetableRepository.getInstance(context)
        val travelerRepository = TravelerRepository.getInstance(context)
        val travelCardRepository = TravelCardRepository.getInstance(context)
        val settingsProvider = SettingsProvider(1, context)
        val searchHistory = PreferenceStore(context, "SearchHistory")
        val userRepository = UserRepository.getInstance(context)
        val networkProvider = NetworkProvider(10, context)
        val inputData: InputData = inputState.currentInputData()
        // Only the travelers marked as selected go into the travel group.
        val travelers = selectedTravelers(inputData.travelers).map { traveler: TravelerModel -> traveler.toDto() }
        val travelGroup = TicketOfferTravelGroupDto(inputData.adultCount, inputData.childCount, travelers)
        val arguments = requireArguments()
        // Throws IllegalArgumentException when ARG_TRIP_TYPE is missing from the arguments.
        val tripType: TicketTripType = requireNotNull(
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getSerializable("ARG_TRIP_TYPE", TicketTripType::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getSerializable("ARG_TRIP_TYPE") as TicketTripType?
            }
        )
        val profileRepository = ProfileRepository.from(context)
        val connection: ConnectionData? = inputState.connectionSelection.state.value
        // Null while no connection has been selected yet.
        val arrivalTime: LocalDateTime? = connection?.arrivalDateTime
        return ConnectionOverviewViewModelFactory(
            this,
            tripType,
            offerRepository,
            timetableRepository,
            travelerRepository,
            travelCardRepository,
            settingsProvider,
            searchHistory,
            profileRepository,
            userRepository,
            networkProvider,
            arrivalTime,
            inputData,
            travelGroup,
            tracker,
        )
    }

    /**
     * Builds ConnectionData from the trip summary and records it under the current trip type, then
     * calls onSelected.
     */
    fun selectConnection(tripId: String, onSelected: () -> Unit) {
        val trip: TripDto = connectionViewModel.getTrip(tripId)
        val summary: TripSummaryDto = trip.summary
        val departure: TripSummaryDepartureAnchorDto = summary.departure
        val arrival: TripSummaryArrivalAnchorDto = summary.arrival
        val duration: DurationDto? = summary.duration
        val connectionData = ConnectionData(
            tripId,
            departure.dateTime.toLocalDate(),
            departure.dateTime,
            arrival.dateTime,
            departure.platform,
            arrival.platform,
            departure.place,
            arrival.place,
            departure.status,
            arrival.status,
            duration?.value,
            trip.transportProducts(),
            trip.operators(),
            ConnectionDefaults,
            null,
        )
        val tripType = connectionViewModel.tripType
        // getValue throws NoSuchElementException if selectedTrips has no entry for this trip type.
        inputState.selectedTrips.getValue(tripType).value = SelectedConnection(tripId, connectionData)
        inputState.setConnection(tripType, connectionData)
        onSelected()
    }

    // Stores the trip under its existing id or a new one and returns that id when storing succeeded.
    suspend fun loadTripId(connection: TripItem): String? {
        val trip = connectionViewModel.getTrip(connection.tripId)
        // A new id is created only for trips not yet saved; the third argument tells storeTrip
        // whether the id is new.
        val savedTripId = connection.savedTripId ?: newTripId()
        val stored: Boolean = connectionViewModel.storeTrip(trip, savedTripId, connection.savedTripId == null)
        // Null when storing failed; callers then skip the selection entirely.
        return if (stored) savedTripId else null
    }

    override fun resolveSearchTime(time: LocalDateTime) = time

    override fun onConnectionClicked2(connection: TripItem) {
        // Runs in the view's lifecycle scope, so the store and selection are cancelled if the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val tripId = this@TripOfferSelectionFragment.loadTripId(connection)
            if (tripId != null) {
                selectConnection(tripId) { inputState.continueToNextStep() }
            }
        }
    }

    override fun onConnectionOfferClicked2(connection: TripItem, travelClass: TravelClass) {
        val screenName = if (connectionViewModel.tripType == TicketTripType.OUTWARDS) {
            "Verbindungsübersicht Hinfahrt"
        } else {
            "Verbindungsübersicht Rückfahrt"
        }
        val trackedClass = if (travelClass == TravelClass.FIRST) "1. Klasse" else "2. Klasse"
        // The click is tracked before storing, so it is recorded even when storing the trip fails.
        this.tracker.trackClick(
            TrackingClick(
                trackedClass,
                TrackingScreen(screenName),
            )
        )
        viewLifecycleOwner.lifecycleScope.launch {
            val tripId = loadTripId(connection)
            if (tripId != null) {
                // Unlike a plain connection click, an offer click selects the travel class instead
                // of continuing to the next step.
                selectConnection(tripId) { inputState.selectTravelClass(travelClass) }
            }
        }
    }
}
