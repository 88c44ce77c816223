package com.cyletec

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The commuting routes stored on this device: the CommutingRoutes table (TicketConfigRepository
 * with any table id other than 1 and 2) that the MyJourneys sync fills from the backend. One
 * instance per process, built from the application context.
 */
class CommutingRouteRepository(context: Context) {

    private val routes = TicketConfigRepository(3, context.applicationContext)

    /**
     * True when a route with this id is stored and not paused; a null id or a route that was
     * deleted on the device gives false, so its push is dropped.
     */
    suspend fun isCommuteActive(commutingRouteId: String?): Boolean {
        if (commutingRouteId == null) return false
        return withContext(Dispatchers.IO) {
            routes.query(arrayOf("paused"), "_id = ?", arrayOf(commutingRouteId), null).use { cursor ->
                cursor.moveToFirst() && cursor.getInt(0) == 0
            }
        }
    }

    companion object : ServiceKey<CommutingRouteRepository>({ context: Any? -> CommutingRouteRepository(context as Context) })
}
