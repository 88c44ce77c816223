/*
 * Keeps the saved trips in the local database in step with the backend and reads them back as
 * SavedTrip objects. syncTrips drives a sync. It reads the trips to send, deletes the removed ones
 * and posts the rest through syncRemote, which registers the push token first and retries once
 * after re-registering. It then rebuilds SavedTripEntity rows from the answer, fetches details per
 * trip in loadTripDetails, writes everything in one transaction and prunes stale Trips rows. One
 * DecodeJobFactory instance carries state, error and status code across these steps, and later
 * steps overwrite earlier values. restartSyncJob cancels a still-active job before launching a new
 * syncTrips.
 */
package com.cyletec
import com.cyletec.PushSyncResult as DecodeJobFactory
import com.cyletec.TicketConfigRepository as TravelDataStore
import com.cyletec.ReadOnlyFlag as StatusHolder

import com.cyletec.ApiClient as BackendServiceClient

import com.cyletec.Cache as AppPreferences2

import android.content.Context
import android.database.Cursor
import ch.sbb.mobile.android.vnext.SbbApplication
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MyJourneysService
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.PastAndFutureTripsDto
import ch.sbb.mobile.android.vnext.common.dto.SavedTripDto
import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailListDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDetailMapDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripHeaderDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSummaryDto
import ch.sbb.mobile.android.vnext.featurewidgets.WidgetsSbbFeature
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.time.Instant

class PaymentRequest(context: Context) {
    /**
     * Last job launched by restartSyncJob; it is read and replaced only while holding mutex.
     */
    var job: Job? = null

    // Joins each saved trip with its stored trip and polyline
    val savedTripsQuery: String = (
        "\n\t\t\tSELECT \n\t\t\t" +
            "${columnAliases.savedTripColumn("app_id")},\n\t\t\t" +
            "${columnAliases.savedTripColumn("trip_id")},\n\t\t\t" +
            "${columnAliases.savedTripColumn("subscription_id")},\n\t\t\t" +
            "${columnAliases.savedTripColumn("order_item_ids")},\n\t\t\t" +
            "${columnAliases.savedTripColumn("last_modified_timestamp")},\n\t\t\t" +
            "${columnAliases.savedTripColumn("deleted")},\n\t\t\t" +
            "${columnAliases.savedTripColumn("local_user_id")},\n\t\t\t" +
            "${columnAliases.savedTripColumn("needs_refresh")},\n\t\t\t" +
            "${columnAliases.savedTripColumn("my_journey_id")},\n\t\t\t" +
            "${columnAliases.savedTripColumn("alternative_selected")},\n\t\t\tt.*,\t\t\t\n\t\t\t" +
            "${columnAliases.polylineColumn("app_id")},\n\t\t\t" +
            "${columnAliases.polylineColumn("polyline")},\n\t\t\t" +
            columnAliases.polylineColumn("geo_route_id") +
            "\n\t\t\tFROM SavedTrips s\n\t\t\tLEFT JOIN Trips t ON s.app_id = t.app_id\n\t\t\tLEFT JOIN Polyline p ON s.app_id = p.app_id\n\t\t\t"
        ).trimIndent()

    /**
     * Only the application context is stored, and every repository below is built from it.
     */
    val appContext: Context = context.applicationContext
    /**
     * The application context must be an SbbApplication; otherwise construction fails with a
     * ClassCastException.
     */
    val feature: WidgetsSbbFeature = (appContext as SbbApplication).widgetsFeature()
    /**
     * savedTrips and polylines work on the tables named "SavedTrips" and "Polyline", the same
     * names savedTripsQuery selects from and joins, and tripStore is queried for the Trips rows.
     */
    val savedTrips = TicketRepository(appContext, "SavedTrips")
    val tripStore = TravelDataStore(1, appContext)
    val polylines = TicketRepository(appContext, "Polyline")
    val backend: BackendServiceClient = BackendServiceClient.getInstance(appContext)
    val pushManager: PushRegistrationManager = PushRegistrationManager.getInstance(appContext)
    val pushPreferences: PushPreferences = PushPreferences.DEFAULT_DESCRIPTOR.getInstance(appContext)
    val preferences: AppPreferences2 = AppPreferences2.serviceLocator(appContext)

    val stateHolder = StateHolder5(false)
    val statusHolder = StatusHolder(stateHolder.state)
    val commandChannel = MutableSharedFlow<Unit>()
    val flowHolder = commandChannel.asSharedFlow()
    /**
     * True when the stored sync state is anything but Successful, including when none is stored
     * (null != Successful); syncTrips sets it to !success at its end.
     */
    val attachments = MutableStateFlow(pushPreferences.getSyncState()?.syncState != PushTokenSyncResult.Successful)
    val stateHolder8 = attachments.asStateFlow()

    /**
     * Serializes restartSyncJob so two callers cannot both read the old job and each launch a new
     * one.
     */
    val mutex = Mutex()

    /**
     * Row mapper for savedTripsQuery: st_ columns give the saved trip, pl_ columns the polyline
     * and the unaliased t.* columns the stored trip.
     */
    fun readSavedTrip(cursor: Cursor): SavedTrip {
        val savedTrip = cursor.toSavedTripEntity("st_").toTrip()
        val placeRecord = cursor.toPlaceRecord("pl_")
        // Stays null when toPlaceRecord yields no record for the pl_ columns.
        savedTrip.companionState = placeRecord?.let { PolylineModel(it.polyline, it.geoRouteId) }

        // A stored trip is only present when the join found a row in Trips
        val appIdIndex = cursor.getColumnIndexOrThrow("app_id")
        // Plain "app_id" can only resolve to t.app_id, because the s and p copies are aliased
        // st_app_id and pl_app_id.
        val appId = if (cursor.isNull(appIdIndex)) null else cursor.getString(appIdIndex)
        val tripEntity = if (appId != null) cursor.toTripEntity() else null
        savedTrip.trip = tripEntity?.toTripDto()
        return savedTrip
    }

    /**
     * The Trips row of the join (t.*), read back as TripEntity.toContentValues writes it: the
     * parts as JSON, last_refreshed in epoch seconds, price_info only when stored.
     */
    private fun Cursor.toTripEntity(): TripEntity {
        val moshi = json.MoshiProvider.get()
        // Returns null for an SQL NULL instead of calling getString, so optional columns map to
        // null.
        fun text(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }
        return TripEntity(
            text("app_id")!!,
            text("trip_id")!!,
            getLong(getColumnIndexOrThrow("next_refresh")),
            text("geo_route_id"),
            Instant.ofEpochSecond(getLong(getColumnIndexOrThrow("last_refreshed"))),
            text("etag"),
            moshi.adapter(TripSummaryDto::class.java).fromJson(text("summary")!!),
            moshi.adapter(TripHeaderDto::class.java).fromJson(text("header")!!),
            moshi.adapter(TripDetailListDto::class.java).fromJson(text("detail")!!),
            moshi.adapter(TripDetailMapDto::class.java).fromJson(text("companion")!!),
            getInt(getColumnIndexOrThrow("is_temporary")) == 1,
            text("price_info")?.let { moshi.adapter(TripPriceInfoDto::class.java).fromJson(it) },
        )
    }

    /**
     * Returns null on a clean run, else an AppError built from the last recorded error. A trip
     * dropped as DELETE_INVALID_TRIP_ID records an error without changing the state, so an
     * AppError can come back while Successful is stored.
     */
    suspend fun syncTrips(force: Boolean): AppError? {
        val syncResult = DecodeJobFactory()
        // Starts as Successful with status 200; each failing step below overwrites state, error or
        // code.
        syncResult.state = LastSyncStateModel(PushTokenSyncResult.Successful, 200)
        syncResult.error = null
        syncResult.code = 0

        // The first list holds the trips to send; the second holds trips that are only deleted
        // locally.
        val (localTrips, removedTrips) = withContext(Dispatchers.IO) { savedTrips.getTripsToSync() }

        val localDtos = ArrayList<SavedTripDto>()
        for (entity in localTrips) {
            // Stored comma-joined (see joinToString below). For example "a,,b" gives {"a","b"}, ""
            // gives an empty set and null stays null.
            val orderItemIds = entity.orderItemIds?.split(",")
                ?.filter { it.isNotEmpty() }
                ?.toSet()

            localDtos.add(
                SavedTripDto(
                    entity.myJourneyId,
                    entity.appId,
                    entity.localUserId == "1337",
                    orderItemIds,
                    entity.subscriptionId,
                    entity.tripId,
                    entity.lastModifiedTimestamp,
                    entity.deleted,
                    entity.alternativeSelected
                )
            )
        }

        // Removed trips are deleted before the post and are not part of localDtos.
        for (entity in removedTrips) {
            savedTrips.deleteTrip(entity.appId)
        }

        // When syncRemote returns null (any failure or an empty body), the local DTOs are stored
        // back unchanged.
        val tripDtos = syncRemote(localDtos, force, syncResult) ?: localDtos

        val swissPassId = preferences.prefs.getString("lastSwissPassId", null) ?: "1337"
        val entities = ArrayList<SavedTripEntity>(tripDtos.size)
        for (dto in tripDtos) {
            val localUserId = if (dto.anonymous) "1337" else swissPassId
            val appId = dto.appId
            // needsRefresh carries over from the local row with the same appId; a trip known only
            // to the backend starts with false.
            val savedLocal = localTrips.firstOrNull { it.appId == appId }
            entities.add(
                SavedTripEntity(
                    appId!!,
                    dto.reconstructionContext,
                    dto.subscriptionId,
                    dto.orderItemIds?.joinToString(","),
                    dto.lastChangeDate,
                    savedLocal?.needsRefresh ?: false,
                    dto.deleted,
                    localUserId,
                    dto.myJourneyId,
                    dto.alternativeSelected
                )
            )
        }

        // Besides its result, this mutates entities in place (deleted, flag, needsRefresh), and
        // those changes are what gets stored next.
        val (tripEntities, placeRecords) = loadTripDetails(entities, syncResult)

        try {
            updateTripsAndWidgets(
                syncResult.state.syncState == PushTokenSyncResult.Successful,
                entities,
                tripEntities,
                placeRecords
            )
            // Runs after the store, so the ids to keep are the synced entities, including those
            // just marked deleted.
            removeStaleTrips(entities)
        } catch (e: Exception) {
            // A storing or pruning failure replaces any earlier state with ErrorSync and status 0.
            syncResult.error = e
            syncResult.state = LastSyncStateModel(PushTokenSyncResult.ErrorSync, 0)
        }

        val state = syncResult.state
        val prefs = pushPreferences.prefs
        // The final state is persisted on every run, whether it failed or not; apply() writes the
        // preferences asynchronously.
        val editor = prefs.edit()
        editor.putString("KEY_SYNC_STATE", state.syncState.toString())
        editor.putLong("KEY_SYNC_TIMESTAMP", state.timestamp)
        editor.putInt("KEY_SYNC_RESPONSE_STATUS_CODE", state.statusCode)
        editor.apply()

        val success = syncResult.state.syncState == PushTokenSyncResult.Successful
        if (success) {
            // Only a successful run advances the last-success time, stored in epoch milliseconds.
            val lastSuccess = Instant.now()
            val successEditor = prefs.edit()
            successEditor.putLong("KEY_SYNC_LAST_SUCCESS", lastSuccess.toEpochMilli())
            successEditor.apply()
        }

        attachments.value = !success

        val error = syncResult.error
        if (error != null) {
            error.message
            return ErrorFactory.fromThrowable(error)
        }
        return null
    }

    /**
     * Loads every saved trip through savedTripsQuery on the IO dispatcher, excluding deleted ones
     * unless includeDeleted is true.
     */
    suspend fun processTripAds(includeDeleted: Boolean = false) = withContext(Dispatchers.IO) {
        savedTrips.querySavedTrips(savedTripsQuery, false, includeDeleted, ::readSavedTrip)
    }

    /**
     * A trip marked this way is force-reloaded by loadTripDetails on the next sync, unless it is
     * deleted.
     */
    suspend fun processTripId(tripId: String) = withContext(Dispatchers.IO) {
        savedTrips.markNeedsRefresh(tripId)
    }

    suspend fun processTrip(tripId: String) = withContext(Dispatchers.IO) {
        savedTrips.undoDelete(tripId)
    }

    suspend fun processSavedTrip(trip: SavedTrip) = withContext(Dispatchers.IO) {
        // The local user id as syncTrips stores it: "1337" for an anonymous trip, else the last
        // SwissPass id (or "1337" when none is stored).
        val swissPassId = preferences.prefs.getString("lastSwissPassId", null) ?: "1337"
        // A trip whose anonymous is null is treated as not anonymous.
        savedTrips.insertSavedTrip(trip, if (trip.anonymous == true) "1337" else swissPassId)
    }

    /**
     * Goes through markDeleted instead of deleting a row; syncTrips sends each trip's deleted
     * field to the backend.
     */
    suspend fun removeSavedTrip(tripId: String) = withContext(Dispatchers.IO) {
        savedTrips.markDeleted(tripId)
    }

    suspend fun removeStaleTrips(savedTripEntities: List<SavedTripEntity>) {
        // Every stored Trips row, read once for both checks below
        val storedTrips = withContext(Dispatchers.IO) {
            tripStore.query(null, null, null, null).use { cursor ->
                buildList { while (cursor.moveToNext()) add(cursor.toTripEntity()) }
            }
        }
        // Trips whose saved trip no longer exists
        val storedTripIds = storedTrips
            .map { it.appId }
            .toSet()
        val keepTripIds = savedTripEntities
            .map { it.appId }
            .toSet()
        // Ids with a Trips row but no entry among the synced saved trips.
        val orphanedIds = storedTripIds - keepTripIds

        // Trips that are outdated (TripDto.isExpired: 30 minutes after the arrival)
        val outdatedIds = storedTrips
            .filter { it.toTripDto().isExpired }
            .map { it.appId }
            .toSet()

        // The union visits an id that is both orphaned and expired only once, and both its Trips
        // and Polyline rows go.
        for (id in orphanedIds + outdatedIds) {
            tripStore.delete("app_id = ?", arrayOf(id))
            polylines.delete("app_id = ?", arrayOf(id))
        }

        // Widgets are refreshed even when nothing was deleted.
        feature.updateTripWidgets(appContext)
    }

    suspend fun loadSavedTrip(tripId: String, refresh: Boolean): SavedTrip? {
        // Only TripLoadException becomes null; any other exception reaches the caller.
        return try {
            withContext(Dispatchers.IO) {
                savedTrips.querySavedTrip(savedTripsQuery, tripId, refresh, ::readSavedTrip)
            }
        } catch (e: TripLoadException) {
            e.message
            null
        }
    }

    suspend fun hasTrip(tripId: String): Boolean {
        // Asks with refresh set to true.
        return loadSavedTrip(tripId, true) != null
    }

    /**
     * Handles each entity on its own: a failure is recorded in syncResult and the loop goes on, so
     * a later failing trip overwrites an earlier one's state and error.
     */
    suspend fun loadTripDetails(
        savedTripEntities: ArrayList<SavedTripEntity>,
        syncResult: DecodeJobFactory
    ): Pair<List<TripEntity>, List<PlaceRecord>> {
        val tripEntities = ArrayList<TripEntity>()
        val placeRecords = ArrayList<PlaceRecord>()
        for (entity in savedTripEntities) {
            // Falls back to the synced entity when the saved trip can't be read
            val savedTrip: SavedTrip? = try {
                withContext(Dispatchers.IO) {
                    savedTrips.querySavedTrip(savedTripsQuery, entity.appId, false, ::readSavedTrip)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so coroutine cancellation is not swallowed here or in
                // the catch below.
                if (e is CancellationException) throw e
                entity.toTrip()
            }

            try {
                val tripId = savedTrip!!.tripId
                // For example, a live trip with no stored trip gives true, a live trip with a
                // stored trip and needsRefresh false gives false, and a deleted trip always gives
                // false.
                val forceReload = if (!savedTrip.deleted) {
                    savedTrip.trip == null || savedTrip.needsRefresh
                } else {
                    false
                }
                // The fourth argument asks for a polyline only when none is known yet.
                val polylineModel = savedTrip.companionState
                // The one trip loader (TripRepository.fetchTrip) fetches the trip and its polyline
                // and stores both rows under the saved trip's app id; a failed fetch is rethrown so
                // the per-trip error handling below reads it.
                val result = TripRepository.getInstance(appContext).fetchTrip(
                    tripId,
                    TripSource(savedTrip.appId!!, false),
                    forceReload,
                    polylineModel == null,
                    savedTrip.trip,
                    polylineModel,
                    ItineraryType.TRIPS_DETAIL
                )
                val tripState = result.tripViewState
                if (tripState is ErrorResult) {
                    throw tripState.exception.throwable ?: Exception(tripState.exception.toString())
                }
                // Only a polyline returned by this fetch is collected.
                val polyline = result.polylineViewState?.dataOrNull() as PolylineModel?

                if (polyline != null) {
                    val id = savedTrip.appId!!
                    placeRecords.add(PlaceRecord(id, polyline.polyline, polyline.geoRouteId))
                }

                // Cleared only after a successful fetch, so a failed trip keeps its refresh
                // request for the next sync.
                entity.needsRefresh = false
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                syncResult.error = e
                val appError = ErrorFactory.fromThrowable(e)
                e.message
                // An invalid trip id drops the trip by marking it deleted and leaves the sync
                // state alone; any other failure marks the sync as failed with its HTTP status.
                if (appError.mobservAction == BackendErrorDto.MobservAction.DELETE_INVALID_TRIP_ID) {
                    entity.deleted = true
                    entity.flag = true // SavedTripEntity.flag: its in-memory invalid mark
                } else {
                    syncResult.code = e.httpStatusCode()
                    syncResult.state = LastSyncStateModel(
                        PushTokenSyncResult.ErrorLoadingConnectionForTrip,
                        syncResult.code
                    )
                }
            }
        }

        return Pair(tripEntities, placeRecords)
    }

    /**
     * Registers the push token on the IO dispatcher; syncRemote calls it with false first and with
     * true when retrying.
     */
    suspend fun loadRoutes(force: Boolean) = withContext(Dispatchers.IO) {
        pushManager.registerPushToken(force)
    }

    suspend fun restartSyncJob(force: Boolean): Job = mutex.withLock {
        val currentJob = job
        if (currentJob?.isActive == true) {
            currentJob.cancel()
        }

        // Launched in the application scope rather than the caller's; the AppError that syncTrips
        // returns is discarded here.
        val newJob = AppScopes.application.launch(Dispatchers.IO) {
            syncTrips(force)
        }
        job = newJob
        // Returned so a caller can join or cancel this run.
        newJob
    }

    /**
     * Posts the local saved trips to the single-trips endpoint under this device's push
     * registration id (registered just before by loadRoutes); the backend answers with the merged
     * list. A failed call throws BackendErrorWrapper, which syncRemote reads as a sync error.
     */
    private suspend fun postSavedTrips(trips: List<SavedTripDto>): PastAndFutureTripsDto? {
        // With no stored registration id, requireNotNull throws IllegalArgumentException, which
        // syncRemote records as a sync error.
        val response = ApiClientFactory.create<MyJourneysService>(BackendServiceClient.serviceFactory)
            .postMyJourneysSingleTrips(requireNotNull(pushPreferences.getRegistrationId()), PastAndFutureTripsDto(trips))
        if (!response.isSuccessful) {
            throw BackendErrorWrapper(response)
        }
        // The body may be null, and syncRemote then hands null on.
        return response.body()
    }

    /**
     * Returns the backend's trip list, or null when the local list should be kept. On null,
     * syncResult holds the reason.
     */
    suspend fun syncRemote(
        trips: List<SavedTripDto>,
        force: Boolean,
        syncResult: DecodeJobFactory
    ): List<SavedTripDto>? {
        val registrationError = runCatching { loadRoutes(false) }.exceptionOrNull()
        // A registration failure sets the state (from PushTokenException, else
        // ErrorRegisterPushToken with 0) but records no error, so by itself syncTrips returns
        // null.
        if (registrationError != null) {
            syncResult.state = if (registrationError is PushTokenException) {
                LastSyncStateModel(registrationError.syncState, registrationError.statusCode)
            } else {
                LastSyncStateModel(PushTokenSyncResult.ErrorRegisterPushToken, 0)
            }
            return null
        }

        try {
            pushManager.submitToken(false)
            val remoteTrips: PastAndFutureTripsDto? = withContext(Dispatchers.IO) {
                postSavedTrips(trips)
            }
            return remoteTrips?.trips
        } catch (e: Exception) {
            syncResult.error = e
            syncResult.code = e.httpStatusCode()
            // Only a REGISTER_DEVICE answer falls through to the retry below; every other failure
            // ends the sync as ErrorSync.
            if (ErrorFactory.fromThrowable(e).mobservAction != BackendErrorDto.MobservAction.REGISTER_DEVICE) {
                syncResult.state = LastSyncStateModel(PushTokenSyncResult.ErrorSync, syncResult.code)
                return null
            }
        }

        // The backend asked for a new device registration: register again and retry once
        try {
            // The retry forces both the registration and the token submission.
            loadRoutes(true)
            pushManager.submitToken(true)
            val remoteTrips: PastAndFutureTripsDto? = withContext(Dispatchers.IO) {
                postSavedTrips(trips)
            }
            return remoteTrips?.trips
        } catch (e: Exception) {
            // A second failure is final; there is no further retry.
            syncResult.error = e
            syncResult.code = e.httpStatusCode()
            syncResult.state = LastSyncStateModel(PushTokenSyncResult.ErrorSync, syncResult.code)
            return null
        }
    }

    suspend fun updateTripsAndWidgets(
        success: Boolean,
        savedTripEntities: List<SavedTripEntity>,
        tripEntities: List<TripEntity>,
        placeRecords: List<PlaceRecord>
    ) {
        // One transaction over the app database stores the synced rows (SyncTripsContinuation's
        // store kind: with success the saved trips are replaced by the synced ones, then the trip
        // and polyline rows are written). A failure rolls back and is thrown, so syncTrips can
        // record it.
        withContext(Dispatchers.IO) {
            val database = savedTrips.databaseProvider.openHelper.writableDatabase
            database.beginTransaction()
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls everything back.
                SyncTripsContinuation(success, savedTripEntities, tripEntities, placeRecords, null).invoke(database, null)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    companion object {
        /**
         * Column aliases of the saved-trips join: saved-trip columns (s) under "st_", polyline
         * columns (p) under "pl_", the prefixes readSavedTrip reads them back with.
         */
        private val columnAliases = object {
            // For example savedTripColumn("app_id") gives "s.app_id AS st_app_id".
            fun savedTripColumn(name: String): String = "s.$name AS st_$name"
            fun polylineColumn(name: String): String = "p.$name AS pl_$name"
        }

        /** The one instance, built from the first context asked with (see ServiceKey). */
        @JvmField
        val KEY = ServiceKey<PaymentRequest>({ context: Any? -> PaymentRequest(context as Context) })

        @JvmField
        val SERVICE_KEY = KEY
    }
}
