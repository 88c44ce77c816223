package com.cyletec

import android.content.Context
import android.database.Cursor
import androidx.core.content.contentValuesOf
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxDto
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxesDto
import ch.sbb.mobile.android.vnext.common.dto.HalfFarePlusBalanceDto
import ch.sbb.mobile.android.vnext.common.dto.NotificationDto
import ch.sbb.mobile.android.vnext.common.dto.TicketDisplayInfoDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketGroupInfoDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketReservationItemDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TravelGroupDto
import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto
import ch.sbb.mobile.android.vnext.common.model.LatLng
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.RefundState
import com.squareup.moshi.Types
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.time.LocalDateTime
import java.util.Formatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TicketRepository(context: Context, dbName: String) : AbstractDbHelper(context, dbName) {

    /**
     * Inputs are joined with no separator, so "ab"+"c" and "a"+"bc" hash alike. Each byte gives
     * two lowercase hex digits (negative bytes too), so the result is always 64 characters.
     */
    fun sha256Hex(current: String, user_zip_code: String, vehicle_number: String): String {
        val text = current + user_zip_code + vehicle_number
        val bytes = MessageDigest.getInstance("SHA-256").digest(text.toByteArray(StandardCharsets.UTF_8))
        val formatter = Formatter()
        for (b in bytes) {
            formatter.format("%02x", b)
        }
        val hash = formatter.toString()
        formatter.close()
        return hash
    }

    suspend fun loadForPlace(place: Place): NamedLocation? {
        return withContext(Dispatchers.IO) {
            findPlacesNear(place.latLng ?: return@withContext null)
        }
    }

    suspend fun findCantonByPlz(plz: String): String? {
        // Non-numeric input returns null without a query. Parsing drops leading zeros, so "08001"
        // is matched as "8001".
        val safePlz = plz.toIntOrNull() ?: return null
        val queryParams = arrayOf(safePlz.toString())
        val columns = arrayOf("plz", "canton", "lat", "lng")
        val selectArguments = "plz = ?"
        val frames: List<NamedLocation> = collectQueryResults(
            columns, selectArguments, queryParams, 1,
            mapper = { cursor -> NamedLocation(cursor.getString(1), LatLng(cursor.getDouble(2), cursor.getDouble(3))) }
        )

        // The mapper puts column index 1 (canton) first, so that value is what comes back here.
        return frames.firstOrNull()?.name
    }

    suspend fun findPlacesNear(latLng: LatLng): NamedLocation? {
        val latitude = latLng.latitude
        val longitude = latLng.longitude
        // Order must match the placeholders: four box bounds first, then the four coordinates for
        // the distance expression.
        val queryParams = listOf(
            latitude - LAT_DELTA,
            LAT_DELTA + latitude,
            longitude - LNG_DELTA,
            LNG_DELTA + longitude,
            latitude,
            latitude,
            longitude,
            longitude
        )
        val queryParamsString = queryParams.map { it.toString() }.toTypedArray()
        val columns = arrayOf("plz", "canton", "lat", "lng")
        // The box keeps the distance ordering to nearby rows. No row inside it gives null.
        val selectArguments = "lat BETWEEN ? AND ? AND lng BETWEEN ? AND ?"
        // Nearest first, by squared distance to the given coordinate
        val orderBy = "(lat - ?) * (lat - ?) + (lng - ?) * (lng - ?)"
        val frames: List<NamedLocation> = collectQueryResults(
            columns, selectArguments, queryParamsString,
            orderBy = orderBy,
            mapper = { cursor -> NamedLocation(cursor.getString(1), LatLng(cursor.getDouble(2), cursor.getDouble(3))) }
        )

        return frames.firstOrNull()
    }

    fun isFavorite(externalId: String): Boolean {
        val selection = "external_id == ? AND favorite == 1"
        val database = databaseProvider.openHelper.readableDatabase
        val where = " WHERE ".plus(selection)
        val statement = database.compileStatement("select COUNT(*) from $tableName$where")
        statement.bindString(1, externalId)
        // A nonzero count means at least one favourite row has this id.
        return statement.use { it.simpleQueryForLong() != 0L }
    }

    suspend fun loadAllData(): List<String> {
        return withContext(Dispatchers.IO) {
            collectQueryResults(selectionArgs = emptyArray(), mapper = { cursor -> cursor.getString(0) })
        }
    }

    suspend fun findOrderItemIds(): List<String> {
        val columns = arrayOf("orderItemId")
        val result: List<String> = collectQueryResults(
            columns,
            selectionArgs = emptyArray(),
            mapper = { cursor -> cursor.getString(0) }
        )
        return result.toList()
    }

    suspend fun findTicketValidity(): List<Pair<String, LocalDateTime>> {
        val columns = arrayOf("ticketId", "validUntil")
        val result: List<Pair<String, LocalDateTime>?> = collectQueryResults(
            columns,
            selectionArgs = emptyArray(),
            mapper = { cursor -> cursor.getString(1)?.let { cursor.getString(0) to LocalDateTime.parse(it) } }
        )
        return result.filterNotNull().toList()
    }

    suspend fun findRefundState(dossierId: String, ticketId: String): RefundState? {
        // Binding order is ticketId, then dossierId, matching the selection rather than the
        // parameter order.
        val queryParams = arrayOf(ticketId, dossierId)
        val columns = arrayOf("refundState")
        val selectArguments = "ticketId = ? AND dossierId = ?"
        val result: List<String?> = collectQueryResults(
            columns, selectArguments, queryParams, 1,
            mapper = { cursor -> cursor.getString(0) }
        )
        val storedState = result.firstOrNull()

        // The match is case-sensitive. A null or unknown stored value gives null.
        return RefundState.values().firstOrNull { it.name.equals(storedState, ignoreCase = false) }
    }

    suspend fun findBySwissPassOrGuestId(id: String): List<String> {
        val queryParams = arrayOf(id)
        val selectArguments = "swissPassOrGuestId = ?"
        val result: List<String> = collectQueryResults(
            selection = selectArguments,
            selectionArgs = queryParams,
            mapper = { cursor -> cursor.getString(0) }
        )
        return result.toList()
    }

    /**
     * With no stored state, the incoming state always wins.
     */
    suspend fun resolveRefundState(dossierId: String, ticketId: String, refundState: RefundState): RefundState {
        val existingState = findRefundState(dossierId, ticketId)
        // A pending refund must not be reset by an incoming normal state
        return if (existingState == RefundState.PENDING && refundState == RefundState.NORMAL) {
            existingState
        } else {
            refundState
        }
    }

    /**
     * Stores a searched place on the "SearchedPlaces" table, keyed by its title's slug (the rule
     * TicketingCoroutine deletes by); without force a place already stored is left as it is.
     */
    suspend fun storePlace(place: Place, force: Boolean) = withContext(Dispatchers.IO) {
        val normalizedTitle = StringHelpers.toSlug(place.displayName)
        val stored = query(arrayOf("normalized_title"), "normalized_title = ?", arrayOf(normalizedTitle), null).use { it.moveToFirst() }
        if (stored && !force) {
            return@withContext false
        }
        insertRow(
            contentValuesOf(
                "normalized_title" to normalizedTitle,
                "external_id" to place.externalId,
                "title" to place.displayName,
                "type" to place.type.toShortString(),
                "latitude" to place.latLng?.latitude,
                "longitude" to place.latLng?.longitude,
                "timestamp" to System.currentTimeMillis(),
                "icon_type" to place.icon?.name,
            )
        ) != null
    }

    /** Flags the saved trip (a helper opened on "SavedTrips") as deleted; the sync sends the flag on. */
    fun markDeleted(appId: String): Int =
        update(contentValuesOf("deleted" to 1), "app_id = ?", arrayOf(appId))

    /** Clears the deleted flag of the saved trip again. */
    fun undoDelete(appId: String): Int =
        update(contentValuesOf("deleted" to 0), "app_id = ?", arrayOf(appId))

    /** Marks the saved trip for a refresh of its trip details at the next load. */
    fun markNeedsRefresh(appId: String): Int =
        update(contentValuesOf("needs_refresh" to 1), "app_id = ?", arrayOf(appId))

    /** Removes the saved trip's row. */
    fun deleteTrip(appId: String): Int = delete("app_id = ?", arrayOf(appId))

    /**
     * The saved trips read by [sql] (PaymentRequest.savedTripsQuery: SavedTrips "s" joined with
     * its stored trip and polyline), each row mapped by [reader]; the ones flagged deleted only
     * with [includeDeleted]. What [refresh] asks for is told by no caller (the list and the sync
     * pass false, hasTrip true): it is taken and not used.
     */
    fun <T> querySavedTrips(sql: String, refresh: Boolean, includeDeleted: Boolean, reader: (Cursor) -> T): List<T> {
        val where = if (includeDeleted) "" else " WHERE s.deleted = 0"
        return databaseProvider.openHelper.readableDatabase.query(sql + where, arrayOf<Any?>()).use { cursor ->
            val rows = ArrayList<T>()
            while (cursor.moveToNext()) {
                rows.add(reader(cursor))
            }
            rows
        }
    }

    /**
     * The saved trips for the sync ("SavedTrips"): first every row (the deleted flag is sent on),
     * second the rows flagged deleted, which the sync removes locally.
     */
    fun getTripsToSync(): Pair<List<SavedTripEntity>, List<SavedTripEntity>> {
        val rows = query(null, null, null, null).use { cursor ->
            val entities = ArrayList<SavedTripEntity>()
            while (cursor.moveToNext()) {
                entities.add(cursor.toSavedTripEntity(""))
            }
            entities
        }
        return Pair(rows, rows.filter { it.deleted })
    }

    /**
     * Stores [trip] as a row of "SavedTrips" for the user [localUserId] (order item ids joined
     * with commas, flags as 1/0; a clashing row is replaced). True when the row was written.
     */
    fun insertSavedTrip(trip: SavedTrip, localUserId: String): Boolean =
        insertRow(
            contentValuesOf(
                "app_id" to trip.appId,
                "trip_id" to trip.tripId,
                "subscription_id" to trip.subscriptionId,
                "order_item_ids" to trip.orderItemIds?.joinToString(","),
                "last_modified_timestamp" to trip.lastChangeTimestamp,
                "deleted" to if (trip.deleted) 1 else 0,
                "local_user_id" to localUserId,
                "needs_refresh" to if (trip.needsRefresh) 1 else 0,
                "my_journey_id" to trip.myJourneyId,
                "alternative_selected" to if (trip.alternativeSelected) 1 else 0,
            )
        ) != null

    /** The stored polyline of trip [appId]; only meaningful on the "Polyline" table. Null when none is stored. */
    fun read(appId: String): PlaceRecord? =
        query(arrayOf("polyline", "geo_route_id"), "app_id = ?", arrayOf(appId), null).use { cursor ->
            if (!cursor.moveToFirst()) {
                return@use null
            }
            PlaceRecord(
                appId,
                cursor.getString(cursor.getColumnIndexOrThrow("polyline")),
                cursor.getString(cursor.getColumnIndexOrThrow("geo_route_id")),
            )
        }

    /** The saved trip [appId] read by [sql] and mapped by [reader]; TripLoadException when no row has that id. */
    fun <T> querySavedTrip(sql: String, appId: String, refresh: Boolean, reader: (Cursor) -> T): T =
        databaseProvider.openHelper.readableDatabase.query("$sql WHERE s.app_id = ?", arrayOf<Any?>(appId)).use { cursor ->
            if (!cursor.moveToFirst()) {
                throw TripLoadException("No saved trip $appId")
            }
            reader(cursor)
        }

    /**
     * Reads the stored balance of a Half-Fare Plus contract; only meaningful on the
     * "OevgBalances" table. The first stored position of the contract is taken, and null is
     * returned when the contract has no row.
     */
    fun getHalfFarePlusBalance(contractId: String): HalfFarePlusBalanceDto? {
        val cursor = query(arrayOf("balance", "status_messages"), "contract_id = ?", arrayOf(contractId), null)
        return cursor.use {
            if (!it.moveToFirst()) {
                return@use null
            }
            val statusMessagesAdapter = json.MoshiProvider.get().adapter<List<StatusMessageDto>>(
                Types.newParameterizedType(List::class.java, StatusMessageDto::class.java),
            )
            HalfFarePlusBalanceDto(
                it.getString(it.getColumnIndexOrThrow("balance")),
                statusMessagesAdapter.fromJson(it.getString(it.getColumnIndexOrThrow("status_messages"))).orEmpty(),
            )
        }
    }

    /**
     * Every stored ticket group; only meaningful on the "TicketGroupInfo" table, whose rows
     * AccountTicketRepository.storeAccountTickets writes (order item ids comma-joined, the nested
     * parts as JSON).
     */
    suspend fun loadTicketGroups(): List<TicketGroupInfoDto> = withContext(Dispatchers.IO) {
        val moshi = json.MoshiProvider.get()
        val displayInfoAdapter = moshi.adapter(TicketDisplayInfoDto::class.java)
        val travelGroupAdapter = moshi.adapter(TravelGroupDto::class.java)
        val notificationsAdapter = moshi.adapter<List<NotificationDto>>(
            Types.newParameterizedType(List::class.java, NotificationDto::class.java),
        )
        val reservationsAdapter = moshi.adapter<List<TicketReservationItemDto>>(
            Types.newParameterizedType(List::class.java, TicketReservationItemDto::class.java),
        )
        val groups = ArrayList<TicketGroupInfoDto>()
        query(null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                fun text(column: String): String? = cursor.getString(cursor.getColumnIndexOrThrow(column))
                groups.add(
                    TicketGroupInfoDto(
                        requireNotNull(text("groupId")),
                        text("orderItemIds")?.split(",")?.filter(String::isNotEmpty).orEmpty(),
                        requireNotNull(text("travelDate")),
                        requireNotNull(text("validFrom")),
                        requireNotNull(text("validUntil")),
                        requireNotNull(displayInfoAdapter.fromJson(requireNotNull(text("displayInfo")))),
                        requireNotNull(travelGroupAdapter.fromJson(requireNotNull(text("travelGroup")))),
                        text("notifications")?.let(notificationsAdapter::fromJson).orEmpty(),
                        text("reservations")?.let(reservationsAdapter::fromJson).orEmpty(),
                        cursor.getInt(cursor.getColumnIndexOrThrow("showTicketGroupDetails")) != 0,
                    )
                )
            }
        }
        groups
    }

    /**
     * Replaces the service notices of the "Ghettobox" table with [dto]'s: a notice is kept only with
     * its on and off times, one of the [serviceIds] as its name and a title or text. Its read flag
     * carries over through the hash of text, title and name, so a changed notice reads as unread
     * again. Returns whether any notice is unread and whether the stored ones changed.
     */
    fun storeGhettoBoxes(dto: GhettoBoxesDto): Pair<Boolean, Boolean> {
        val stored = readGhettoBoxes()
        val entries = dto.teaser
            .filter { it.onTime != null && it.offTime != null && it.name in serviceIds }
            .filter { !it.textMobileApp.isNullOrBlank() || !it.title.isNullOrBlank() }
            .map { box ->
                val hash = sha256Hex(box.textMobileApp.orEmpty(), box.title.orEmpty(), box.name.orEmpty())
                StoredGhettoBox(box, stored.firstOrNull { it.hash == hash }?.read ?: false, hash)
            }
        delete(null, null)
        for (entry in entries) {
            insert(
                contentValuesOf(
                    "hash" to entry.hash, "name" to entry.box.name, "title" to entry.box.title, "text" to entry.box.textMobileApp,
                    "linkTitle" to entry.box.linkTitle, "linkUrl" to entry.box.linkMobileApp, "ontime" to entry.box.onTime,
                    "offtime" to entry.box.offTime, "read" to if (entry.read) 1 else 0,
                )
            )
        }
        return Pair(entries.any { !it.read }, stored != entries.sortedBy { it.box.onTime })
    }

    /** The stored service notices whose time has come and not yet gone at [nowMillis]. */
    fun loadGhettoBoxes(nowMillis: Long): List<GhettoBoxDto> =
        readGhettoBoxes().map { it.box }.filter { nowMillis >= it.onTime!! && nowMillis < it.offTime!! }

    private fun readGhettoBoxes(): List<StoredGhettoBox> =
        query(null, null, null, "ontime").use { cursor ->
            val rows = ArrayList<StoredGhettoBox>()
            while (cursor.moveToNext()) {
                fun text(column: String): String? = cursor.getString(cursor.getColumnIndexOrThrow(column))
                fun number(column: String): Long = cursor.getLong(cursor.getColumnIndexOrThrow(column))
                val box = GhettoBoxDto(text("name"), text("title"), text("text"), text("linkTitle"), text("linkUrl"), number("ontime"), number("offtime"))
                rows.add(StoredGhettoBox(box, number("read") == 1L, requireNotNull(text("hash"))))
            }
            rows
        }

    /** A row of the "Ghettobox" table. */
    private data class StoredGhettoBox(val box: GhettoBoxDto, val read: Boolean, val hash: String)

    companion object {
        // Half-width of the search box around a coordinate, in degrees
        private const val LAT_DELTA = 0.044964028776978415
        private const val LNG_DELTA = 0.0656943896991197

        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        val serviceIds = arrayOf(
            "bahnverkehrsinformationen",
            "systeminformationen-b2c",
            "systeminformationen-mobile-preview"
        )
    }
}

/** A saved trip row whose columns carry [prefix] (PaymentRequest.savedTripsQuery aliases them "st_"). */
fun Cursor.toSavedTripEntity(prefix: String): SavedTripEntity {
    fun text(column: String): String? = getString(getColumnIndexOrThrow(prefix + column))
    fun flag(column: String): Boolean = getInt(getColumnIndexOrThrow(prefix + column)) == 1
    return SavedTripEntity(
        requireNotNull(text("app_id")),
        requireNotNull(text("trip_id")),
        text("subscription_id"),
        text("order_item_ids"),
        text("last_modified_timestamp"),
        flag("needs_refresh"),
        flag("deleted"),
        text("local_user_id"),
        text("my_journey_id"),
        flag("alternative_selected"),
    )
}

/** The polyline row whose columns carry [prefix] ("pl_"); null when the join found none. */
fun Cursor.toPlaceRecord(prefix: String): PlaceRecord? {
    val appIdIndex = getColumnIndexOrThrow(prefix + "app_id")
    if (isNull(appIdIndex)) {
        return null
    }
    return PlaceRecord(
        getString(appIdIndex),
        getString(getColumnIndexOrThrow(prefix + "polyline")),
        getString(getColumnIndexOrThrow(prefix + "geo_route_id")),
    )
}
