package com.cyletec

import com.cyletec.ExploreTicketingPresenter as ExploreViewModel
import android.os.Build
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.lifecycleScope
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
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
     * The step-by-step purchase view model of the container (TicketTripTypeFragment, an
     * ExploreContainerFragment) this list is shown in; it holds the input and the chosen connections.
     */
    override val overviewViewModel: ExploreViewModel
        get() = (requireParentFragment() as ExploreContainerFragment).getViewModel()

    override val viewModel: TripOfferSelectionViewModel by viewModels { createViewModelFactory() }

    /**
     * Reads the current input data when called, so the factory reflects travelers and selection at
     * view model creation time.
     */
    fun createViewModelFactory(): ViewModelProvider.Factory {
        val context = requireContext()
        val inputData: InputData = overviewViewModel.requireInputData()
        // The cards are priced for the input's travelers, dogs and bikes.
        val travelGroup = TripOfferSelectionViewModel.travelGroupOf(inputData)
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
        // The chosen outward connection; null while none has been selected yet.
        val connection: ConnectionData? = overviewViewModel.outboundConnectionData.value as ConnectionData?
        // The return search starts no earlier than the outward connection arrives.
        val arrivalTime: LocalDateTime? = connection?.arrivalDateTime
        val tracker = this.tracker
        return viewModelFactory {
            initializer {
                TripOfferSelectionViewModel(
                    ExtendedSearchSettings.getInstance(context),
                    ApiClient.getInstance(context),
                    DispatcherProvider.getInstance(context),
                    StatisticsUploader(),
                    TicketConfigRepository(1, context),
                    SearchHistoryProvider(context, "SearchHistory"),
                    FeatureSettings.getInstance(context),
                    PaymentRequest.KEY.getInstance(context),
                    tripType,
                    inputData,
                    arrivalTime,
                    travelGroup,
                    tracker,
                    createSavedStateHandle(),
                )
            }
        }
    }

    /**
     * Builds ConnectionData from the stored trip and records it under the current trip type, then
     * opens the offers of that trip in [travelClass] (the national offers screen,
     * NationalTicketingFragment, under the tag of its trip type).
     */
    fun selectConnection(item: ConnectionItem3, appId: String, travelClass: TravelClass) {
        val trip: TripDto = viewModel.getTrip(item.itemId)
        val summary = TripComposables.toConnectionData(trip, appId, requireContext())
        val tripType = viewModel.tripType
        overviewViewModel.setConnectionData(tripType, summary.connection)
        replaceWithTransitions(
            OpeningHintsKt.createTripFragment(appId, tripType, travelClass),
            if (tripType == TicketTripType.OUTWARDS) NationalTicketingFragment.CLASS_NAME else NationalTicketingFragment.RETURN_KEY,
            containerId = android.R.id.content
        )
    }

    // Stores the trip under its existing id or a new one and returns that id when storing succeeded.
    suspend fun loadTripId(connection: ConnectionItem3): String? {
        val trip = viewModel.getTrip(connection.itemId)
        // A new id is created only for trips not yet saved; the third argument tells storeTrip
        // whether the id is new.
        val savedTripId = (connection as? ConnectionItem2)?.connectionId
        val tripId = savedTripId ?: AppUtils.randomUuid()
        val stored: Boolean = viewModel.storeTrip(trip, tripId, savedTripId == null)
        // Null when storing failed; callers then skip the selection entirely.
        return if (stored) tripId else null
    }

    override fun resolveSearchTime(time: LocalDateTime) = time

    override fun onConnectionClicked(item: ConnectionItem3) {
        // Runs in the view's lifecycle scope, so the store and selection are cancelled if the view
        // is destroyed. A plain connection click opens the offers in the class last used.
        viewLifecycleOwner.lifecycleScope.launch {
            val tripId = this@TripOfferSelectionFragment.loadTripId(item)
            if (tripId != null) {
                selectConnection(item, tripId, Analytics.getInstance(requireContext()).lastUsedTravelClass)
            }
        }
    }

    override fun onConnectionOfferClicked(item: ConnectionItem3, travelClass: TravelClass) {
        val screenName = if (viewModel.tripType == TicketTripType.OUTWARDS) {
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
            val tripId = loadTripId(item)
            if (tripId != null) {
                // Unlike a plain connection click, an offer click opens the offers in the class
                // of the price tapped.
                selectConnection(item, tripId, travelClass)
            }
        }
    }
}
