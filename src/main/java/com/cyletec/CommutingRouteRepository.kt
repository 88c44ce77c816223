package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The commuting routes stored on this device: the CommutingRoutes table (the one
 * TicketConfigRepository opens for any table id other than 1 and 2), which the save of a route and
 * the MyJourneys sync (JourneyRegistrationSync) fill from the backend. One instance per process,
 * built from the application context.
 */
class CommutingRouteRepository(context: Context) : AbstractDbHelper(context.applicationContext, "CommutingRoutes") {

    @JvmField
    val context: Context = context.applicationContext

    /**
     * True when a route with this id is stored and not paused; a null id or a route that was
     * deleted on the device gives false, so its push is dropped.
     */
    suspend fun isCommuteActive(commutingRouteId: String?): Boolean {
        if (commutingRouteId == null) return false
        return withContext(Dispatchers.IO) {
            query(arrayOf("paused"), "_id = ?", arrayOf(commutingRouteId), null).use { cursor ->
                cursor.moveToFirst() && cursor.getInt(0) == 0
            }
        }
    }

    /** The stored routes, read as the commute list reads them. */
    suspend fun loadTrips(): List<CommutingRouteDto> = withContext(Dispatchers.IO) {
        query(null, null, null, null).use { cursor ->
            val routes = ArrayList<CommutingRouteDto>()
            while (cursor.moveToNext()) {
                routes.add(TicketUtils2.tripFromCursor(cursor).toCommutingRouteDto())
            }
            routes
        }
    }

    /** Stores [route] (a clashing row is replaced): FlowCollectorHelper kind 16. */
    fun applyMyJourneysRegistration(route: CommutingRouteDto): Any? =
        FlowCollectorHelper(route, this, null, 16).invokeSuspend(Result.success(Unit))

    /** Removes the stored route with this id. */
    fun removeMyJourneysRegistration(commutingRouteId: String): Int = delete("_id = ?", arrayOf(commutingRouteId))

    companion object : ServiceKey<CommutingRouteRepository>({ context: Any? -> CommutingRouteRepository(context as Context) })
}
