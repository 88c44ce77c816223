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
            configRepo.deleteTable(tableId)
        }

        val remainingPlaces: Set<*> = withContext(Dispatchers.IO) {
            configRepo.loadPlaces()
        }

        withContext(Dispatchers.IO) {
            locationTable.delete(remainingPlaces)
        }
    }

    suspend fun loadDepartureTable(context: Context, tableId: Long, flag: Boolean): DepartureTableResult {
        val configRepo = TicketConfigRepository(2, context)

        val table: DepartureTableModel = withContext(Dispatchers.IO) {
            configRepo.loadTable(tableId)
        }

        // flag is passed through unchanged.
        return DepartureTableResult(table, flag)
    }
}
