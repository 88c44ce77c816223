package com.cyletec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Written from its caller CommuteWidgetConfigurationActivity (its state goes to UiUpdateCoroutine
 * kind 4: Loading, CachedOutcome(list of rows) or ErrorResult; the rows are the CommutingRouteDto
 * cards of MultiTypeAdapter kind 1): the commuting routes stored on the device, to pick the
 * widget's route from, oldest first as the commute list shows them.
 */
class CommuteWidgetViewModel(private val routes: TicketConfigRepository) : ViewModel() {

    private val mutableState = MutableStateFlow<DepartureTableState>(DepartureTableLoading.INSTANCE)
    val state: StateFlow<DepartureTableState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            mutableState.value = try {
                CachedOutcome(loadRoutes())
            } catch (e: Exception) {
                ErrorResult(ErrorFactory.fromThrowable(e), false, null, 4)
            }
        }
    }

    private suspend fun loadRoutes(): List<CommutingRouteDto> = withContext(Dispatchers.IO) {
        val stored = ArrayList<CommutingRouteDto>()
        routes.query(null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                stored.add(TicketUtils2.tripFromCursor(cursor).toCommutingRouteDto())
            }
        }
        stored.sortedBy { it.createdAt }
    }
}

/**
 * Built by the configuration activity's factory supplier (SwitchingTask kind 13) with the widget
 * settings too; the selection itself is written by CommuteItemBinder.
 */
class CommuteWidgetViewModelFactory(
    private val routes: TicketConfigRepository,
    @Suppress("unused") private val widgetSettings: WidgetSettings,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return CommuteWidgetViewModel(routes) as T
    }
}
