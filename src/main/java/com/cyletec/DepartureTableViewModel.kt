package com.cyletec

import com.cyletec.AlertStyle as ErrorSeverity
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel

class DepartureTableViewModel(
    private val repository: ApiClient,
    private val dispatcher: FeatureSettings,
    private val departureMapper: TicketConfigRepository,
    private val errorMapper: DynamicModuleRegistry,
    private val filterSource: Navigator,
) : ViewModel() {

    private val tableState = MutableStateFlow<DepartureTableState>(DepartureTableLoading.INSTANCE)
    val tableStateFlow = tableState.asStateFlow()

    var tableModel: DepartureTableModel? = null
    var loadJob: Job? = null

    private val loadingFlow = MutableFlag(false)
    val loading = loadingFlow.flow.asSharedFlow()

    /**
     * Waits up to 50 seconds for a high-priority location. Each departure table it yields is then
     * fetched in turn.
     */
    private suspend fun loadDepartureBoard() {
        val location = dispatcher.fetchLocation(
            priority = LocationPriority.HIGH,
            maxTimeSeconds = 50,
        )
        // Wrapping in flow{} defers calling departureTables() until collection starts.
        flow { emitAll(location.departureTables()) }
            .collect { model -> fetchDepartures(model) }
    }

    private suspend fun fetchDepartures(model: DepartureTableModel) {
        // A model with no departure throws IllegalStateException. refreshTable catches it and
        // turns it into an error state.
        val departure: Place = model.departureStation
            ?: error("Departure table must have a departure station")
        val destination = model.directionStation

        // Filters without a name are dropped and the rest are joined, e.g. ["A", null, "B"] gives
        // "A,B". A null filter list is passed on as null.
        val filters = model.filter
            ?.mapNotNull { it.filterName }
            ?.joinToString(separator = ",")

        val board: DepartureBoardDto = repository.getDepartures(
            departure.externalId,
            departure.displayName,
            destination?.externalId,
            destination?.displayName,
            filters,
            null,
        )

        // The board's station name is the title; the direction is the chosen destination's name.
        tableState.value = CachedOutcome(
            DepartureTableData(
                board.nearestDepartureStationName,
                destination?.displayName,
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

    fun load(showIfInvalid: Boolean) = refreshTable(showIfInvalid)

    /**
     * Does nothing until tableModel is set.
     */
    fun refreshTable(showIfInvalid: Boolean) {
        val model = tableModel ?: return
        // The previous load is cancelled so an older result cannot overwrite a newer one.
        loadJob?.cancel()
        // Moves to the loading form before the early return below, so both paths leave this state
        // first.
        tableState.value = tableStateFlow.value.toLoading()

        // When the current location is used and showIfInvalid is false, no load starts and a fixed
        // error is shown.
        if (model.isFromCurrentLocation and showIfInvalid.not()) {
            tableState.value = ErrorResult(
                ErrorFactory.create("VXA-7009", false, ErrorSeverity.ERROR),
            )
            return
        }

        loadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                if (model.isFromCurrentLocation) {
                    loadDepartureBoard()
                } else {
                    fetchDepartures(model)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                tableState.value = ErrorResult(errorMapper.map(e))
            }
        }
    }
}
