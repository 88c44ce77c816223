package com.cyletec

import java.io.Serializable
import com.cyletec.ErrorFactory as ErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class MultiStepWorker(
    private val caseIndex: Int,
    private val receiver: Any,
    private val flag: Boolean
) {
    /**
     * Any caseIndex outside 0..5 runs runDestroy. A receiver not matching the case's type fails
     * the cast.
     */
    suspend fun run(): Any? = when (caseIndex) {
        0 -> runTripsToCache(receiver as DepartureTableSource, flag)
        1 -> runCheckOrStop(receiver as ConnectionDetailHost, flag)
        2 -> runLoadSaved(receiver as ConnectionDetailFragment)
        3 -> runQueryLocations(receiver as LocationTable, flag)
        4 -> runRefreshSync(receiver as DynamicModuleRegistry, flag)
        5 -> runTravelerQuery(receiver as TravelerDatabase, flag)
        else -> throw IllegalStateException("caseIndex $caseIndex")
    }

    private suspend fun runTripsToCache(source: DepartureTableSource, cache: Boolean): Any? {
        val tripStore = source.tripStore
        val state = source.cache
        try {
            // With cache set, stored trips are published before the sync so something shows
            // meanwhile. The list is published again after the refresh.
            if (cache) {
                val cachedTrips = tripStore.loadTrips()
                state.value = CachedOutcome(cachedTrips.sortedWith(TripSortOrder(18)))
            }
            val sync = source.sync
            withContext(Dispatchers.IO) { sync.refresh() }
            val trips = tripStore.loadTrips()
            state.value = CachedOutcome(trips.sortedWith(TripSortOrder(19)))
        } catch (e: Exception) {
            e.message
            state.value = ErrorOutcome(ErrorMapper.fromThrowable(e))
        }
        return Unit
    }

    private suspend fun runCheckOrStop(host: ConnectionDetailHost, check: Boolean): Any? {
        val isSaved = host.journeyViewModel().isJourneySaved()
        // The back stack is popped only when the journey is saved and check is true.
        if (isSaved && check) {
            host.popHostBackStack()
        }
        return Unit
    }

    private suspend fun runLoadSaved(fragment: ConnectionDetailFragment): Serializable? {
        val args = fragment.secondaryArgs.value as SecondaryArgsLoader
        return args.load(flag)
    }

    private suspend fun runQueryLocations(table: LocationTable, useSort: Boolean): Any? {
        // Without useSort all rows are returned, still ordered by sort_order.
        val selection = if (useSort) "enabled = ?" else null
        val selectionArgs = if (useSort) arrayOf(1.toString()) else emptyArray()
        return table.query(
            selection = selection,
            selectionArgs = selectionArgs,
            orderBy = "sort_order ASC",
            mapper = RowMapper(2, null, 2)
        )
    }

    private suspend fun runRefreshSync(registry: DynamicModuleRegistry, enabled: Boolean): Any? {
        val table = registry.table
        return withContext(Dispatchers.IO) { table.loadModules(enabled) }
    }

    private suspend fun runTravelerQuery(db: TravelerDatabase, loggedIn: Boolean): Any? {
        val selection = if (loggedIn) "t.logged_in = ?" else null
        val selectionArgs = if (loggedIn) arrayOf(0.toString()) else emptyArray()
        return db.queryTravelers(selection, selectionArgs)
    }
}
