package com.cyletec

import android.content.Context
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TripRepository(
    context: Context,
) {

    /**
     * Uses the application context, so the repository does not hold on to an Activity.
     */
    private val database = TicketConfigRepository(1, context.applicationContext!!)
    private val tripService = TripService(ApiClient.holder.get(context.applicationContext))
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

    var syncJob: Deferred<TripFetchResult>? = null

    private suspend fun fetchAndStoreTrip(
        appId: String,
        source: TripSource,
        forceReload: Boolean,
        markTemporary: Boolean,
        trip: TripDto?,
        extras: TripExtras?,
        options: TripRequestOptions,
    ): TripFetchResult {
        val result = tripService.fetchTrip(appId, forceReload, markTemporary, trip, extras, options)
        try {
            storeTrip(result.trip?.value, result.extras?.value, source)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed store does not fail the fetch; the fetched result is still returned
            e.message
        }
        return result
    }

    // Cancels a still running load before starting the new one
    @OptIn(DelicateCoroutinesApi::class)
    suspend fun loadTrip(
        appId: String,
        source: TripSource,
        forceReload: Boolean,
        markTemporary: Boolean,
        trip: TripDto?,
        extras: TripExtras?,
        options: TripRequestOptions,
    ): TripFetchResult {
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
                fetchAndStoreTrip(appId, source, forceReload, markTemporary, trip, extras, options)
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

    suspend fun storeTrip(trip: TripDto?, extras: TripExtras?, source: TripSource) {
        // Nothing is written when both trip and extras are null.
        if (trip == null && extras == null) {
            return
        }
        var failure: Exception? = null
        // withTransaction reports errors through the callback, so the failure is rethrown
        // afterwards for fetchAndStoreTrip to catch.
        database.withTransaction(
            { dao -> dao.saveTrip(trip, extras, source) },
            { error -> failure = error },
        )
        failure?.let { throw it }
    }
}
