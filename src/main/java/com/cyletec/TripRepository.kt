package com.cyletec

import android.content.Context
import androidx.core.content.contentValuesOf
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.GeoServiceV2
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class TripRepository(
    context: Context,
) {

    /**
     * Uses the application context, so the repository does not hold on to an Activity.
     */
    private val database = TicketConfigRepository(1, context.applicationContext!!)
    private val apiClient = ApiClient.holder.get(context.applicationContext)
    private val geoService = ApiClientFactory.create<GeoServiceV2>(ApiClient.service)
    private val mutex = Mutex()

    companion object {
        /** The same holder as [holder]. */
        val instanceHolder: ServiceKey<TripRepository> get() = holder

        @JvmField
        val holder: ServiceKey<TripRepository> = ServiceKey { context: Any? -> TripRepository(context as Context) }

        @JvmField
        val provider: ServiceKey<TripRepository> = holder

        @JvmStatic
        fun getInstance(context: Context): TripRepository = holder.getInstance(context)
    }

    /** The running load; a newer load cancels it. */
    var syncJob: Deferred<TripAndPolylineState>? = null

    private suspend fun fetchAndStoreTrip(
        tripId: String,
        source: TripSource,
        forceReload: Boolean,
        loadPolyline: Boolean,
        trip: TripDto?,
        polyline: PolylineModel?,
        useCase: ItineraryType,
    ): TripAndPolylineState {
        // The trip is fetched when asked to, or when there is none to go on; the previous one
        // lets the server answer "not modified".
        val tripState: DepartureTableState = try {
            CachedOutcome(if (forceReload || trip == null) apiClient.fetchTrip(tripId, trip, null, useCase) else trip)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorResult(AppError.fromThrowable(e))
        }
        val loadedTrip = tripState.dataOrNull() as TripDto?
        val geoRouteId = loadedTrip?.meta?.geoRouteId
        val polylineState: DepartureTableState? = when {
            loadPolyline && loadedTrip != null && geoRouteId != null -> try {
                CachedOutcome(PolylineModel(geoService.getTripGeoJsonV2(loadedTrip.meta.id, geoRouteId), geoRouteId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorResult(AppError.fromThrowable(e))
            }
            polyline != null -> CachedOutcome(polyline)
            else -> null
        }
        try {
            storeTrip(loadedTrip, polylineState?.dataOrNull() as PolylineModel?, source)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed store does not fail the fetch; the fetched result is still returned
            e.message
        }
        return TripAndPolylineState(tripState, polylineState)
    }

    /**
     * Loads a trip and, when [loadPolyline] is set, its polyline, then stores both under the
     * source's app id: the one "load a trip and its polyline, then store it" step of the trip
     * detail and the saved-trips sync. A given [trip] is kept unless [forceReload]; a given
     * [polyline] is kept unless a new one is loaded. Cancels a still running load before starting
     * the new one.
     */
    @OptIn(DelicateCoroutinesApi::class)
    suspend fun fetchTrip(
        tripId: String,
        source: TripSource,
        forceReload: Boolean,
        loadPolyline: Boolean,
        trip: TripDto?,
        polyline: PolylineModel?,
        useCase: ItineraryType,
    ): TripAndPolylineState {
        // The mutex makes reading, cancelling and replacing syncJob one step, so two loads cannot
        // both miss each other.
        val job = mutex.withLock {
            val previous = syncJob
            if (previous != null && previous.isActive) {
                // A caller still awaiting the cancelled job gets a CancellationException from
                // await().
                previous.cancel()
            }
            // Runs in GlobalScope, so cancelling the calling coroutine stops only its await, not
            // the fetch and store.
            GlobalScope.async(Dispatchers.IO) {
                fetchAndStoreTrip(tripId, source, forceReload, loadPolyline, trip, polyline, useCase)
            }.also { syncJob = it }
        }
        return job.await()
    }

    fun updateTemporaryFlag(appId: String, isTemporary: Boolean) {
        database.databaseProvider.openHelper.writableDatabase.execSQL(
            "UPDATE Trips SET is_temporary = ? WHERE app_id = ?",
            arrayOf(if (isTemporary) 1 else 0, appId),
        )
    }

    /**
     * Writes the trip's Trips row and the polyline's Polyline row under the source's app id, in
     * one transaction, replacing what is stored. Nothing is written when both are null.
     */
    suspend fun storeTrip(trip: TripDto?, polyline: PolylineModel?, source: TripSource) {
        if (trip == null && polyline == null) {
            return
        }
        withContext(Dispatchers.IO) {
            val db = database.databaseProvider.openHelper.writableDatabase
            db.beginTransaction()
            try {
                if (trip != null) {
                    val meta = trip.meta
                    val entity = TripEntity(
                        source.appId, meta.id, meta.nextRefresh, meta.geoRouteId, trip.lastRefreshed,
                        trip.statusMessage, trip.summary, trip.header, trip.detail, trip.companion,
                        source.isTemporary, trip.priceInfo,
                    )
                    // 5 is CONFLICT_REPLACE; the price info goes along, as the fetch keeps it.
                    db.insert("Trips", 5, entity.toContentValues(true))
                }
                if (polyline != null) {
                    db.insert(
                        "Polyline",
                        5,
                        contentValuesOf(
                            "app_id" to source.appId,
                            "polyline" to polyline.polyline,
                            "geo_route_id" to polyline.geoRouteId,
                        ),
                    )
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }
}
