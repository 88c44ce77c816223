package com.cyletec

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.TimetableService
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.PtRideLegHeaderDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.model.UiError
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
import trainformation.TrainFormationData

/**
 * Written from its caller TrainFormationFragment (the formation tab of
 * ConnectionAdditionalDetailsFragment, built by the default factory, so the fragment's arguments
 * are the defaults of the SavedStateHandle): shows the compound train handed in as
 * ARG_COMPOUND_TRAIN and loads it again from the timetable service at ARG_FORMATION_PATH, as its
 * twin JourneyInformationViewModel loads the itinerary. The screen closes once the trip stored
 * under ARG_TRIP_APP_ID has departed (the Trips table, as the older factory read it).
 */
class TrainFormationViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    val mutableViewState = MutableStateFlow<ViewState>(ViewState.Loading(false))
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    var loadJob: Job? = null

    /** The ride's header (a Parcelable, as the header view and the header result take it). */
    val headerInfoState = MutableStateFlow<PtRideLegHeaderDto?>(null)

    /** The formation shown by the train formation view. */
    val formationData = MutableStateFlow<TrainFormationData?>(null)

    /** The error shown in place of the formation. */
    val formationError = MutableStateFlow<UiError?>(null)

    private val refreshFailures = Channel<Unit>(Channel.CONFLATED)

    /** A silent refresh failed while a formation is shown: the old one stays. */
    val refreshFailed: Flow<Unit> = refreshFailures.receiveAsFlow()

    /** The departure of the trip; null while it is not known. */
    var departureTimestamp: LocalDateTime? = null

    /** Shows the formation handed in, or loads it when none was. */
    suspend fun loadCompoundTrain(compoundTrain: CompoundTrainResponseDto?) {
        readDeparture()
        if (compoundTrain != null) {
            show(compoundTrain)
        } else {
            fetch(silent = false)
        }
    }

    /**
     * Loads again, one job at a time. A silent load keeps the formation shown; forceRefresh loads
     * even when one is shown (otherwise a shown formation is kept).
     */
    fun loadTrainFormationData(silent: Boolean = false, forceRefresh: Boolean = false) {
        if (!forceRefresh && formationData.value != null && loadJob?.isActive != true) {
            mutableViewState.value = ViewState.Success
            return
        }
        mutableViewState.value = ViewState.Loading(silent)
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            fetch(silent)
        }
    }

    private suspend fun fetch(silent: Boolean) {
        try {
            val uri = Uri.parse(requireNotNull(savedStateHandle.get<String>("ARG_FORMATION_PATH")))
            val path = requireNotNull(uri.encodedPath)
            val compoundTrain = ApiClientFactory.create<TimetableService>(ApiClient.serviceFactory).getTrainFormation(
                path,
                uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() },
                ItineraryType.TIMETABLE
            )
            show(compoundTrain)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val error = ErrorFactory.fromThrowable(e)
            if (silent && formationData.value != null) {
                refreshFailures.trySend(Unit)
                mutableViewState.value = ViewState.Success
            } else {
                formationError.value = error.toUiError()
                mutableViewState.value = ViewState.Error(error, silent)
            }
        }
    }

    private fun show(compoundTrain: CompoundTrainResponseDto) {
        formationError.value = null
        headerInfoState.value = compoundTrain.header
        formationData.value = TrainFormationData.from(compoundTrain)
        mutableViewState.value = ViewState.Success
    }

    private suspend fun readDeparture() {
        val appId = savedStateHandle.get<String>("ARG_TRIP_APP_ID") ?: return
        val trip = TicketConfigRepository(1, getApplication()).loadTripByAppId(appId) as TripDto?
        departureTimestamp = trip?.summary?.departureAnchor?.timeAimed
    }
}
