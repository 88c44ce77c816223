package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PlaceCacheRepository {

    /**
     * Order matters: the table is deleted first, and the places loaded after that deletion are
     * then removed from the location table.
     */
    suspend fun removeStalePlaces(context: Context, tableId: Long) {
        val configRepo = TicketConfigRepository(2, context)
        val locationTable = LocationTable(context, "Places")

        withContext(Dispatchers.IO) {
            configRepo.delete("_id = ?", arrayOf(tableId.toString()))
        }

        // The station ids the remaining departure tables still refer to.
        val remainingPlaces: Set<String> = withContext(Dispatchers.IO) {
            configRepo.query(arrayOf("departure_station_id", "direction_station_id"), null, null, null).use { cursor ->
                val ids = HashSet<String>()
                while (cursor.moveToNext()) {
                    cursor.getString(0)?.let(ids::add)
                    cursor.getString(1)?.let(ids::add)
                }
                ids
            }
        }

        // Every stored place that no table refers to any more is removed.
        withContext(Dispatchers.IO) {
            if (remainingPlaces.isEmpty()) {
                locationTable.delete(null, null)
            } else {
                locationTable.delete(
                    "id NOT IN (" + remainingPlaces.joinToString(",") { "?" } + ")",
                    remainingPlaces.toTypedArray()
                )
            }
        }
    }

    suspend fun loadDepartureTable(context: Context, tableId: Long, flag: Boolean): DepartureTableResult {
        val configRepo = TicketConfigRepository(2, context)

        // The stored table, read as DepartureLoadingCoroutine kind 2 reads it.
        val table: DepartureTableModel = withContext(Dispatchers.IO) {
            DepartureLoadingCoroutine(configRepo, tableId, 2).invoke(this) as DepartureTableModel
        }

        // flag is passed through unchanged.
        return DepartureTableResult(table, flag)
    }
}

/** A stored departure table with the flag its loader was asked with. */
class DepartureTableResult(val table: DepartureTableModel, val flag: Boolean)
