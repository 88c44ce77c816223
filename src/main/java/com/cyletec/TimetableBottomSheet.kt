package com.cyletec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto
import kotlinx.coroutines.flow.StateFlow

/**
 * Written from its caller (TimetableWithMapFragment, the map tab's bottom sheet): the details of the
 * POI selected on the map, once the view model has loaded them (LoadPoiCoroutine publishes the load
 * in poiLoad). MapPoiComposables.PoiDetails draws the content of each POI kind. Nothing is shown
 * without a selection or while the load has no data.
 */
@Composable
fun TimetableBottomSheet(viewModel: TimetableViewModel) {
    val selection = viewModel.selectedPoi.collectAsState().value
    @Suppress("UNCHECKED_CAST")
    val load = (viewModel.poiLoad as StateFlow<DepartureTableState?>).collectAsState().value
    val poi = selection?.poi ?: return
    val details = load?.dataOrNull() as? PoiDto ?: return
    MapPoiComposables.PoiDetails(details, poi.type, currentComposer, 0)
}
