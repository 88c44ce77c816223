package com.cyletec

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.TimetableService
import ch.sbb.mobile.android.vnext.common.dto.timetable.ItineraryContentDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.ItineraryDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.PtRideLegHeaderDto
import ch.sbb.mobile.android.vnext.common.state.ViewState
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Written from its caller JourneyInformationFragment (the itinerary tab of
 * ConnectionAdditionalDetailsFragment): loads the itinerary at ARG_ITINERARY_PATH from the
 * timetable service, as the older ItineraryFetchContinuation did, and publishes its header, its
 * stops and the stop of the travelled section. The journey ends at the last stop's expected
 * arrival (tripExpiresAt, kept across recreation as StateBundleSaver kind 24 saves it).
 */
class JourneyInformationViewModel(
    private val itineraryPath: String,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** The rows of the itinerary and the one to scroll to. */
    class Selection(val items: List<ItineraryContentDto>, val selectedItem: ItineraryContentDto)

    /** The header of the ride (a Parcelable, as the header view and the header result take it). */
    val state = MutableStateFlow<PtRideLegHeaderDto?>(null)

    val viewState = MutableStateFlow<ViewState>(ViewState.Loading(false))

    var loadJob: Job? = null

    @JvmField
    var tripExpiresAt: LocalDateTime? = null

    private val cards = MutableStateFlow<List<ItineraryContentDto>>(emptyList())
    val cardsActions: StateFlow<List<ItineraryContentDto>> = cards.asStateFlow()

    private val selections = Channel<Selection>(Channel.CONFLATED)
    val updateSelection: Flow<Selection> = selections.receiveAsFlow()

    private val finished = Channel<Unit>(Channel.CONFLATED)
    val userWouldBelieveJourneyFinished: Flow<Unit> = finished.receiveAsFlow()

    /** The end of the journey; once it lies in the past, the journey may be hidden. */
    val lastUpdateTimestamp: LocalDateTime?
        get() = tripExpiresAt

    init {
        val saved = savedStateHandle.get<Bundle>(SAVED_STATE_KEY)
        if (saved != null) {
            tripExpiresAt = BundleCompat.getSerializable(saved, "TRIP_EXPIRES_AT_STATE", LocalDateTime::class.java)
        }
        savedStateHandle.setSavedStateProvider(SAVED_STATE_KEY, StateBundleSaver(this, 24))
    }

    /**
     * Loads again, one job at a time; a silent load keeps the content shown, a silent error is
     * shown in place rather than as a dialog.
     */
    fun refresh(isSilent: Boolean, silentError: Boolean) {
        viewState.value = ViewState.Loading(isSilent)
        loadJob?.cancel(null)
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            loadJourneyInformation(silentError)
        }
    }

    suspend fun loadJourneyInformation(silentError: Boolean = false) {
        try {
            val uri = Uri.parse(itineraryPath)
            // A path-less URL fails here and ends in the error state.
            val path = requireNotNull(uri.encodedPath)
            val itinerary: ItineraryDto = ApiClientFactory.create<TimetableService>(ApiClient.serviceFactory)
                .getItinerary(path, uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }, ItineraryType.TIMETABLE)
            showItinerary(itinerary)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewState.value = ViewState.Error(ErrorFactory.fromThrowable(e), silentError)
        }
    }

    private fun showItinerary(itinerary: ItineraryDto) {
        state.value = itinerary.ptRideLegHeader
        cards.value = itinerary.content
        val stops = itinerary.content.filterIsInstance<ItineraryContentDto.ItineraryPhysicalStopContentDto>()
        tripExpiresAt = stops.lastOrNull()?.let { (it.arrivalTime ?: it.departureTime)?.timeExpected }
        // The travelled section starts at inSectionFromIndex; without one, nothing is scrolled to.
        itinerary.inSectionFromIndex?.let { index -> itinerary.content.getOrNull(index) }?.let {
            selections.trySend(Selection(itinerary.content, it))
        }
        viewState.value = ViewState.Success
        if (tripExpiresAt?.isBefore(DateTimeUtils.now()) == true) {
            finished.trySend(Unit)
        }
    }

    companion object {
        private const val SAVED_STATE_KEY = "SAVED_STATE_JOURNEY_INFORMATION"
    }
}

/** Builds the view model from the fragment's arguments (ARG_ITINERARY_PATH). */
class JourneyInformationViewModelFactory(private val arguments: Bundle) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return JourneyInformationViewModel(
            requireNotNull(arguments.getString("ARG_ITINERARY_PATH")),
            extras.createSavedStateHandle(),
        ) as T
    }
}
