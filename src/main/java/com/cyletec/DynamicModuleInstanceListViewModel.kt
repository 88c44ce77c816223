package com.cyletec

import android.content.Context
import androidx.core.content.contentValuesOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of ModuleListDialogFragment, the departure-table module list of the timetable tab,
 * written from the fragment and its row callbacks. The list is the DynamicModuleInstances table
 * (DynamicModuleRegistry.store, the rows RecordReaderSuspend kind 2 reads) in sort_order, each row
 * with the departure table its module_item_id names (TicketConfigRepository table 2). A drag in
 * change-order mode writes the new order back to sort_order; a confirmed swipe deletes the instance
 * and its departure table.
 */
class DynamicModuleInstanceListViewModel(
    private val context: Context,
    private val registry: DynamicModuleRegistry,
    private val tables: TicketConfigRepository,
) : ViewModel() {

    /** Whether the list is in change-order (drag) mode. */
    @JvmField
    val isChangeOrderStateFlow = MutableStateFlow(false)

    @JvmField
    val isChangeOrderState: StateFlow<Boolean> = isChangeOrderStateFlow.asStateFlow()

    private val instances = MutableStateFlow<List<Pair<DynamicModuleInstanceEntity, DepartureTableModel>>>(emptyList())

    /** The rows in sort order: the current-location table or a station table, first/last marked. */
    val uiState: Flow<List<ListItem2>> = combine(instances, isChangeOrderStateFlow) { rows, editing ->
        rows.mapIndexed { index, (entity, table) ->
            val isFirst = index == 0
            val isLast = index == rows.lastIndex
            if (table.isFromCurrentLocation) {
                CurrentLocationItem(entity.moduleItemId, entity.isEnabled, isFirst, isLast, editing)
            } else {
                DepartureTableStationItem(table, isFirst, isLast, editing)
            }
        }
    }

    /** Reads the module instances and their departure tables. */
    fun load(context: Context) {
        viewModelScope.launch { reload() }
    }

    /**
     * Deletes the instance whose departure table has this id (a row's itemId: the station rows keep
     * their view type above bit 48) together with the table and the places no other table uses.
     */
    fun delete(moduleId: Long) {
        val tableId = moduleId and TABLE_ID_MASK
        viewModelScope.launch {
            val entity = instances.value.firstOrNull { it.first.moduleItemId == tableId }?.first ?: return@launch
            withContext(Dispatchers.IO) {
                registry.store.delete(
                    "module_id = ? AND module_item_id = ?",
                    arrayOf(entity.moduleId.toString(), entity.moduleItemId.toString()),
                )
            }
            PlaceCacheRepository.removeStalePlaces(context, tableId)
            reload()
        }
    }

    /** A row dragged from one position to another: the new order is shown and stored. */
    fun move(from: Int, to: Int) {
        val rows = instances.value.toMutableList()
        if (from !in rows.indices || to !in rows.indices || from == to) {
            return
        }
        rows.add(to, rows.removeAt(from))
        instances.value = rows
        viewModelScope.launch(Dispatchers.IO) {
            rows.forEachIndexed { index, (entity, _) ->
                registry.store.updateRows(
                    contentValuesOf("sort_order" to index),
                    "module_id = ? AND module_item_id = ?",
                    arrayOf(entity.moduleId.toString(), entity.moduleItemId.toString()),
                )
            }
        }
    }

    /** The current-location table switched on or off: its instance's enabled flag is stored. */
    fun setCurrentLocationEnabled(enabled: Boolean) {
        val entity = instances.value.firstOrNull { (_, table) -> table.isFromCurrentLocation }?.first ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                registry.store.updateRows(
                    contentValuesOf("enabled" to if (enabled) 1 else 0),
                    "module_id = ? AND module_item_id = ?",
                    arrayOf(entity.moduleId.toString(), entity.moduleItemId.toString()),
                )
            }
            reload()
        }
    }

    private suspend fun reload() {
        instances.value = withContext(Dispatchers.IO) {
            val entities = ArrayList<DynamicModuleInstanceEntity>()
            registry.store.query(null, null, null, "sort_order").use { cursor ->
                while (cursor.moveToNext()) {
                    entities.add(
                        DynamicModuleInstanceEntity(
                            cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("sort_order")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("enabled")) == 1,
                            cursor.getLong(cursor.getColumnIndexOrThrow("module_id")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("module_item_id")),
                        )
                    )
                }
            }
            // An instance whose departure table is gone is left out.
            entities.mapNotNull { entity ->
                tables.query(null, "_id = ?", arrayOf(entity.moduleItemId.toString()), null).use { cursor ->
                    if (cursor.moveToFirst()) entity to TicketConfigRepository.readDepartureTable(tables, cursor) else null
                }
            }
        }
    }

    companion object {
        private const val TABLE_ID_MASK = (1L shl 48) - 1

        @JvmField
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val context = this[APPLICATION_KEY]!!.applicationContext
                DynamicModuleInstanceListViewModel(context, DynamicModuleRegistry(context), TicketConfigRepository(2, context))
            }
        }
    }
}
