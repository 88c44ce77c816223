@file:JvmName("StationSearchStore")

package com.cyletec

import android.content.ContentValues
import androidx.lifecycle.viewModelScope
import ch.sbb.mobile.android.vnext.common.model.Place
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Written from its callers (StationSearchViewModel.saveDepartureTable / deleteDepartureTable, which
 * DepartureTableDetailFragment's save button and delete confirmation call): the edited departure
 * table goes to the DepartureTables table of the view model's repository as
 * TicketConfigRepository.readDepartureTable reads it back. Its places are stored in the station
 * table (the repository's "Places" store) first, keyed by their unique id; the row keeps the table's
 * id (none for a new table), is not from the current location, and its filter is the chosen
 * transport types' names joined by ",".
 */
fun saveDepartureTable(viewModel: StationSearchViewModel) {
    val from = viewModel.fromPlace.value as Place?
    val to = viewModel.toPlace.value as Place?
    val types = (viewModel.contentState.value as Set<*>).map { (it as Enum<*>).name }
    val repository = viewModel.repository
    val stationId = viewModel.stationId
    // Written before the editor closes, so that the screens that reload on its close find the table.
    runBlocking(Dispatchers.IO) {
        val places = repository.dependency as TicketRepository
        for (place in listOfNotNull(from, to)) {
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.IO, TicketingCoroutine(places, place, null, 11) as suspend CoroutineScope.() -> Any?)
        }
        val values = ContentValues()
        if (stationId != null) {
            values.put("_id", stationId)
        }
        values.put("is_from_current_location", 0)
        values.put("departure_station_id", from?.uniqueId)
        values.put("direction_station_id", to?.uniqueId)
        values.put("filter", if (types.isEmpty()) null else types.joinToString(","))
        val tableId = repository.insertRow(values)
        // A new table joins the timetable's modules (DynamicModuleInstances, whose seeded row holds
        // the current-location table) as an enabled departure-table instance after the others.
        if (stationId == null && tableId != null && tableId != -1L) {
            val modules = viewModel.moduleRegistry.store
            val order = modules.query(arrayOf("MAX(sort_order)"), null, null, null).use { if (it.moveToFirst()) it.getInt(0) + 1 else 0 }
            modules.insertRow(ContentValues().apply {
                put("sort_order", order)
                put("enabled", 1)
                put("module_id", 1)
                put("module_item_id", tableId)
            })
        }
    }
}

/** Deletes the departure table being edited; a new table (no id) has no row yet. */
fun deleteDepartureTable(viewModel: StationSearchViewModel) {
    val stationId = viewModel.stationId ?: return
    val repository = viewModel.repository
    runBlocking(Dispatchers.IO) {
        repository.deleteRows("_id = ?", arrayOf(stationId.toString()))
    }
}
