/*
 * Loads the departures of one stored departure table and exposes them as a state flow holding a
 * loading, data or error state. loadTable reads the stored model off the main thread and then
 * calls refreshTable. refreshTable cancels any running fetch, marks the state as loading and
 * launches one job. That job queries either by the device's position or by the model's stations,
 * and both paths end in publish, which replaces the state with the mapped board. Failures other
 * than cancellation become an error state.
 */
package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import android.location.Location
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.TimetableService
import ch.sbb.mobile.android.vnext.common.dto.DepartureBoardDepartureDto
import ch.sbb.mobile.android.vnext.common.dto.DepartureBoardDto
import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel
import ch.sbb.mobile.android.vnext.common.model.Place
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.fasterxml.jackson.annotation.JsonProperty
import androidx.lifecycle.ViewModel

/**
 * dispatcher supplies the device location, repository the station-to-station board, and
 * departureMapper the stored table read by loadTable.
 */
class DepartureTableViewModel(
    private val repository: ApiClient,
    private val dispatcher: FeatureSettings,
    private val departureMapper: TicketConfigRepository,
    private val errorMapper: DynamicModuleRegistry,
    // The fifth value its factory (ProviderFactory2 kind 0) hands in; nothing here reads it.
    private val filterSource: Any?,
) : ViewModel() {

    /**
     * Starts as loading, so collectors see a loading state before any table has been read.
     */
    private val tableState = MutableStateFlow<DepartureTableState>(DepartureTableLoading.INSTANCE)
    val tableStateFlow = tableState.asStateFlow()

    /**
     * Stays null until loadTable succeeds; until then refreshTable returns without doing anything.
     */
    var tableModel: DepartureTableModel? = null
    /**
     * Holds the latest fetch job, so refreshTable can cancel it before starting a new one.
     */
    var loadJob: Job? = null

    private val loadingFlow = MutableFlag(false)
    val loading = loadingFlow.flow.asSharedFlow()

    /**
     * Waits up to 50 seconds for a high-priority location. The departure board at that position
     * is then fetched.
     */
    private suspend fun loadDepartureBoard() {
        // Any failure here, including the cast of the result, is caught in refreshTable and
        // becomes an error state.
        val location = dispatcher.fetchLocation(LocationPriority.HIGH, 50_000L) as Location
        // The location board goes through a newly created TimetableService rather than repository,
        // and it carries no direction.
        val board: DepartureBoardDto = ApiClientFactory.create<TimetableService>(ApiClient.serviceFactory)
            .getDeparturesByLocation(location.latitude, location.longitude, null)
        publish(board, null)
    }

    private suspend fun fetchDepartures(model: DepartureTableModel) {
        // error() throws IllegalStateException, which the catch in refreshTable turns into an
        // error state.
        val departure: Place = model.departureStation
            ?: error("Departure table must have a departure station")
        val destination = model.directionStation

        // The filters go as their wire names joined by commas, e.g. "BUS,CABLECAR". A null filter
        // list is passed on as null.
        val filters = model.filter
            ?.mapNotNull { TransportType::class.java.getField(it.name).getAnnotation(JsonProperty::class.java)?.value }
            ?.joinToString(separator = ",")

        // Without a direction station, both direction arguments are null.
        val board: DepartureBoardDto = repository.getDepartures(
            departure.externalId,
            departure.displayName,
            destination?.externalId,
            destination?.displayName,
            filters,
            null,
        )
        publish(board, destination?.displayName)
    }

    private fun publish(board: DepartureBoardDto, direction: String?) {
        // The board's station name is the title; the direction is the chosen destination's name.
        tableState.value = CachedOutcome(
            DepartureTableData(
                board.nearestDepartureStationName,
                direction,
                ArrayList(board.departures.map { dto: DepartureBoardDepartureDto ->
                    Departure2(
                        dto.departureDisplayTime,
                        dto.directionDisplayTitle,
                        dto.quayDisplayName,
                        dto.realtimeTypes,
                        dto.mostRelevantRtType,
                        dto.transportDesignation.toTransportIdentifier(null, null),
                        dto.itineraryUrl,
                        dto.accessibilityText,
                    )
                }),
            ),
        )
    }

    /**
     * Reads the stored departure table [id] (DepartureLoadingCoroutine kind 2) and loads it; the
     * table is stored before refreshTable runs, so the refresh reads it. A missing row ends in an
     * error state.
     */
    suspend fun loadTable(id: Long, showIfInvalid: Boolean) {
        try {
            tableModel = withContext(Dispatchers.IO) {
                DepartureLoadingCoroutine(departureMapper, id, 2).invoke(this)
            } as DepartureTableModel
            // Runs only after tableModel is set, because refreshTable returns early while it is
            // null.
            refreshTable(showIfInvalid)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller is not reported as a load error.
            throw e
        } catch (e: Exception) {
            tableState.value = ErrorResult(ErrorFactory.fromThrowable(e))
        }
    }

    fun load(showIfInvalid: Boolean) = refreshTable(showIfInvalid)

    fun refreshTable(showIfInvalid: Boolean) {
        val model = tableModel ?: return
        loadJob?.cancel()
        // The current state is turned into its loading form, not replaced, before either branch
        // below runs.
        tableState.value = tableStateFlow.value.toLoading()

        // For example, a current-location table with showIfInvalid false ends in error VXA-7009
        // without fetching. With showIfInvalid true it fetches the location. Station tables fetch
        // in either case.
        if (model.isFromCurrentLocation and showIfInvalid.not()) {
            tableState.value = ErrorResult(
                ErrorFactory.create("VXA-7009", false, ErrorSeverity.ERROR),
            )
            return
        }

        // The job runs on the IO dispatcher and is cancelled with viewModelScope when the view
        // model is cleared.
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                if (model.isFromCurrentLocation) {
                    loadDepartureBoard()
                } else {
                    fetchDepartures(model)
                }
            } catch (e: CancellationException) {
                // Cancellation by the next refresh or by clearing is rethrown, not shown as an
                // error.
                throw e
            } catch (e: Exception) {
                tableState.value = ErrorResult(ErrorFactory.fromThrowable(e))
            }
        }
    }
}
