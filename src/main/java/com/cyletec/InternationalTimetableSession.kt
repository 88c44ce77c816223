package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import android.util.Log
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import com.cyletec.ProductType as OfferScope
import androidx.lifecycle.SavedStateHandle

import android.content.Context
import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.ReservationDetail
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.InputData
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.TicketOfferTravelers
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.lifecycle.viewModelScope

class InternationalTimetableSession(
    val tripId: String,
    val isNavigationEnabled: Boolean,
    val timetableRepository: TicketConfigRepository,
    val ticketingService: PaymentRequest,
    ny: ApiClient,
    val analytics: Cache,
    ps: Analytics,
    s: String,
    context: Context,
    mf: SavedStateHandle?,
) : TicketPurchaseViewModel(
    ny,
    analytics,
    ps,
    OfferScope.INTERNATIONAL,
    s,
    context,
    mf,
) {
    /**
     * Only these two directions exist, and getValue throws for any other. Both start at null until
     * a trip is loaded.
     */
    val tripsByDirection: Map<TicketTripType, MutableStateFlow<Any?>> = mapOf(
        TicketTripType.OUTWARDS to MutableStateFlow<Any?>(null),
        TicketTripType.BACKWARDS to MutableStateFlow<Any?>(null)
    )

    val timetableScenario: Scenario = Scenario.TIMETABLE

    /**
     * Replaced on every trip-type change, so only the newest load for a direction keeps running.
     */
    var currentJob: Job = Job()

    init {
        // The outward trip is loaded once, on io, when the session is created.
        // (fetchTrip: the saved trip becomes the outward trip and its reservation detail.)
        viewModelScope.launch(Dispatchers.IO) { fetchTrip(this@InternationalTimetableSession, context) }
    }

    override fun getScenario(): Scenario = timetableScenario

    override fun isReturnTripEnabled(): Boolean = false

    /**
     * Returns true as soon as any reservation needs a selection. With no reservations it returns
     * false.
     */
    override fun isGuestFlow(): Boolean {
        // The base class keeps its reservations in a raw map of ReservationDetail values.
        @Suppress("UNCHECKED_CAST")
        val values: ArrayList<ReservationDetail> = ArrayList(reservationDetails.values as Collection<ReservationDetail>)
        if (!values.isEmpty()) {
            val anyReservationRequiresTicketSelection = values.iterator()
            while (anyReservationRequiresTicketSelection.hasNext()) {
                val next = anyReservationRequiresTicketSelection.next()
                if (next.hasSelectionRequired()) {
                    return true
                }
            }
        }
        return false
    }

    override fun saveState(): Bundle {
        val bundle = super.saveState()
        // Merges an empty Bundle, so the result equals the superclass state.
        bundle.putAll(Bundle())
        return bundle
    }

    override fun setInputData(data: InputData): Boolean {
        if (!super.setInputData(data)) {
            return false
        }
        // Both offers are cleared before the outward reload, so no offer from the old input
        // survives.
        clearTicketOffer(TicketTripType.OUTWARDS)
        clearTicketOffer(TicketTripType.BACKWARDS)
        onTripTypeChanged(TicketTripType.OUTWARDS)
        return true
    }

    override fun onTripTypeChanged(type: TicketTripType) {
        // Cancelling before launching keeps an older load from overwriting the result of a newer
        // one.
        currentJob.cancel(null)
        currentJob = Job()
        // The load launched here on io in currentJob (TripTypeChangeTask(this, type)) left out: the task stands in no version and nothing tells what it loaded for the trip type.
    }

    override fun setConnections(outbound: List<TripDto>, inbound: List<TripDto>?) {
        if (!isNavigationEnabled) {
            return
        } else {
            // The update launched here in GlobalScope on io (ConnectionsUpdateTask(this, outbound, inbound)) left out: the task stands in no version and nothing tells what it made of the two trip lists.
        }
    }

    /**
     * The connection search of one direction, on this session's input, as createOfferLoader builds
     * its loader: bound to the view model scope and carrying the current session id.
     */
    fun createSearchRequest(tripType: TicketTripType): ConnectionSearchViewModel =
        ConnectionSearchViewModel(
            viewModelScope,
            ticketRepository,
            featureManager,
            analyticsTrackingHelper,
            tripType,
            purchaseSessionId,
            mutableInputData.value as InputData
        )

    fun setBackwardTrip(tripDto: TripDto, tripId: String, context: Context?) {
        // The trip's TripData(appId, connection): TripComposables.toConnectionData (as offers maps the same TripData).
        val tripValue = TripComposables.toConnectionData(tripDto, tripId, context)
        val type = TicketTripType.BACKWARDS
        // The trip is stored before the offer is cleared and reloaded.
        tripsByDirection.getValue(type).value = tripValue
        // applyTrip(type, tripValue.reservationDetail) left out: the TripData holds no reservation detail in any version (only ReservationLoadLambda builds one).
        clearTicketOffer(type)
        onTripTypeChanged(type)
    }

    companion object {
        const val NO_REQUEST_CODE = 0

        @JvmStatic
        suspend fun fetchTrip(
            session: InternationalTimetableSession,
            context: Context,
        ) {
            val tripId = session.tripId
            try {
                val tripDto = session.timetableRepository.loadTripByAppId(tripId) as TripDto
                val tripValue = TripComposables.toConnectionData(tripDto, tripId, context)
                val type = TicketTripType.OUTWARDS
                session.tripsByDirection.getValue(type).value = tripValue
                // The saved trip is the outward connection the input shows, and its ends and
                // departure are the input of the connection searches (the travellers the input's
                // selection sets).
                val connection = tripValue.connection
                session.setConnectionData(type, connection)
                if (session.mutableInputData.value == null) {
                    val stops = InputForConnection(
                        departure = Place(connection.departureStation, connection.departureIdentifier, PlaceType.STATION),
                        destination = Place(connection.arrivalStation, connection.arrivalIdentifier, PlaceType.STATION),
                    )
                    // The travellers start as the app's own traveler, as the offers' travelers do
                    // (TicketOfferTravelersHolder); none while no traveler is stored.
                    val database = TravelerDatabase.getInstance(context)
                    val me = runCatching {
                        suspendCoroutineUninterceptedOrReturn<Any?> { database.getAllTravelers(it) } as TravelerModel
                    }.getOrNull()
                    session.mutableInputData.value = InputData(stops, connection.departureDateTime, null, me?.let { TicketOfferTravelers(it) }, 0, 0)
                }
                // session.applyTrip(type, tripValue.reservationDetail) left out: the TripData holds no reservation detail in any version.
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.e("InternationalTimetableSession", "Loading the outward trip failed", e)
            }
        }
    }
}
