package com.cyletec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * The model of the journey-end sheet (JourneyEndFragment), written from it: the ended journey that
 * the EasyRide tab hands in, and that journey's price, loaded once from the EasyRide backend
 * (EasyRideViewModel.loadLastJourneyDetail, with the journey's id). uiState holds the content as
 * LastJourneyData: no detail while it loads, and detailFailedLoading once the load failed. A journey
 * not yet computed (no data, so no id) loads nothing.
 */
class JourneyEndViewModel(lastJourney: LastJourneyDto, repository: EasyRideViewModel) : ViewModel() {

    private val state = MutableStateFlow<DepartureTableState>(CachedOutcome(LastJourneyData(lastJourney, null, false)))
    val uiState: StateFlow<DepartureTableState> = state.asStateFlow()

    init {
        val journeyId = lastJourney.lastJourneyData?.journey?.journeyId
        if (journeyId != null) {
            viewModelScope.launch {
                val data = try {
                    LastJourneyData(lastJourney, repository.loadLastJourneyDetail(journeyId), false)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    LastJourneyData(lastJourney, null, true)
                }
                state.value = CachedOutcome(data)
            }
        }
    }
}
