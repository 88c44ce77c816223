package com.cyletec

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Written from its callers (TimetableChangeFragment, which builds it with the default factory from
 * its arguments; CoroutineDispatchLambda kind 5, its load; CollectorAdapter's last kind, its rows):
 * the timetable changes of one commuting route. The route comes in ARG_COMMUTING_ROUTE_DTO; its
 * infobox detail is read from the MyJourneys endpoint under the device's push registration id.
 */
class TimetableChangeViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    @JvmField
    val route: CommutingRouteDto = requireNotNull(savedStateHandle.get<CommutingRouteDto>("ARG_COMMUTING_ROUTE_DTO"))

    @JvmField
    val registration: PushPreferences = PushPreferences.DEFAULT_DESCRIPTOR.getInstance(application) as PushPreferences

    /** The infobox detail: Loading, CachedOutcome(List<InfoboxBlockDto>) or ErrorResult. */
    @JvmField
    val infoboxState = MutableStateFlow<DepartureTableState>(DepartureTableLoading.INSTANCE)

    /** The same states with the blocks as list rows (TileOwner kind 11). */
    @Suppress("UNCHECKED_CAST")
    val state: Flow<DepartureTableState> = CollectorAdapter(infoboxState, 9) as Flow<DepartureTableState>

    init {
        viewModelScope.launch { CoroutineDispatchLambda(this@TimetableChangeViewModel, 5).invoke(null) }
    }
}
