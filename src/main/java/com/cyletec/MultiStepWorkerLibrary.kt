package com.cyletec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * The branch of MultiStepWorker that no file builds (any caseIndex outside 0..5: the destroy step of the
 * check-in manager CheckInManager of another version, built only by that manager with 6), moved out of it
 * as it stands; and the cases that no file of the tree builds (0, 1, 3 and 4: trips to cache, check or
 * stop, location query, module refresh). Nothing in the app builds these cases, so this file stays out
 * of the build.
 */
internal class MultiStepWorkerLibrary(
    private val caseIndex: Int,
    private val receiver: Any,
    private val flag: Boolean
) {
    suspend fun run(): Any? = when (caseIndex) {
        0 -> runTripsToCache(receiver as DepartureTableSource, flag)
        1 -> runCheckOrStop(receiver as ConnectionDetailHost, flag)
        3 -> runQueryLocations(receiver as LocationTable, flag)
        4 -> runRefreshSync(receiver as DynamicModuleRegistry, flag)
        2 -> runLoadSaved(receiver as ConnectionDetailFragment)
        else -> runDestroy(receiver as CheckInManager, flag)
    }

    private suspend fun runDestroy(checkIn: CheckInManager, keepState: Boolean): Any? {
        CheckInManager.logInfo(checkIn, "======== Destroying ========")
        checkIn.vibeSdkJob?.cancel()
        checkIn.vibeSdkJob = null
        checkIn.bluetoothJob?.cancel()
        checkIn.bluetoothJob = null
        checkIn.readyJob?.cancel()
        checkIn.readyJob = null
        // The events subscription is made only when state is not kept and flag is true.
        if (!keepState && checkIn.flag == true) {
            checkIn.vibeSdk.events()
                .subscribe(CheckInCallback(checkIn, 4), CheckInCallback(checkIn, 5))
        }
        val easyRideState = checkIn.easyRideState
        // Onboarding is kept only with keepState. Login is recomputed from the current session.
        easyRideState.readyToCheckIn.update { current ->
            EasyRideUserState(
                isOnboardingCompleted = if (keepState) current.isOnboardingCompleted else false,
                isLoggedIn = easyRideState.session.currentUser() != null
            )
        }
        // A cancelled scope cannot launch again, so a fresh SupervisorJob scope replaces it.
        checkIn.scope.cancel()
        checkIn.scope = CoroutineScope(SupervisorJob())
        // cleanup runs only when keepState is true, one second after cancellation.
        if (!keepState) {
            return Unit
        }
        delay(1000L)
        checkIn.cleanup()
        return Unit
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

    private suspend fun runLoadSaved(fragment: ConnectionDetailFragment): Serializable? {
        val args = fragment.secondaryArgs.value as SecondaryArgsLoader
        return args.load(flag)
    }
}
