package com.cyletec
import com.cyletec.CoroutineBuilders as CoroutineLauncher
import com.cyletec.AbstractDbHelper as ArrayTable
import kotlinx.coroutines.Dispatchers

import android.content.Context
import android.database.Cursor
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigDecimalAdapter
import com.squareup.moshi.Moshi
import androidx.core.content.contentValuesOf
import kotlin.Pair
import ch.sbb.mobile.android.vnext.common.backend.adapters.BigIntegerAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.InstantAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.LocalDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.PriceBigDecimalAdapter
import ch.sbb.mobile.android.vnext.common.backend.adapters.ZonedDateTimeAdapter
import ch.sbb.mobile.android.vnext.common.dto.TripPriceInfoDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import kotlinx.coroutines.withContext
import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel
import ch.sbb.mobile.android.vnext.common.model.LatLng
import ch.sbb.mobile.android.vnext.common.model.Place
import ch.sbb.mobile.android.vnext.common.model.PlaceType

/**
 * Table name comes from tableId: 1 is "Trips", 2 is "DepartureTables", and any other value falls
 * back to "CommutingRoutes".
 */
class TicketConfigRepository(tableId: Int, context: Context) :
    ArrayTable(
        context,
        when (tableId) {
            1 -> "Trips"
            2 -> "DepartureTables"
            else -> "CommutingRoutes"
        }
    ) {

    // The places table for departure tables, the context for the other tables
    @JvmField
    val dependency: Any = if (tableId == 2) TicketRepository(context, "Places") else context

    companion object {

        /**
         * Only valid on a repository built with tableId 2. For other tables dependency is the
         * Context, so the cast below throws ClassCastException.
         */
        suspend fun readDepartureTable(this_: TicketConfigRepository, cursor: Cursor): DepartureTableModel {
            val placeTable = this_.dependency as TicketRepository

            // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the
            // column, so the query must select every column read here.
            val cursor_id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
            // Stored as an integer flag. Only 1 counts as true, and any other value reads as
            // false.
            val cursor_is_from_current_location = cursor.getInt(cursor.getColumnIndexOrThrow("is_from_current_location")) == 1

            // isNull is checked first so a NULL column becomes a Kotlin null instead of going
            // through getString.
            val cursor_departure_station_id = run {
                val columnIndex = cursor.getColumnIndexOrThrow("departure_station_id")
                if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
            }

            val cursor_direction_station_id = run {
                val columnIndex = cursor.getColumnIndexOrThrow("direction_station_id")
                if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
            }

            val cursor_filter = run {
                val columnIndex = cursor.getColumnIndexOrThrow("filter")
                if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex)
            }

            val departureTableEntity = DepartureTableEntity(
                cursor_id,
                cursor_is_from_current_location,
                cursor_departure_station_id,
                cursor_direction_station_id,
                cursor_filter
            )

            // Without a station id no lookup is made and the place stays null. A lookup that finds
            // nothing also gives null.
            val savedPlace = cursor_departure_station_id?.let {
                loadPlace(placeTable, it)
            }

            val directionPlace = departureTableEntity.directionStationId?.let {
                loadPlace(placeTable, it)
            }

            val id = requireNotNull(departureTableEntity.id)
            // Filters are stored as a comma-separated list of enum names
            val arrayList = departureTableEntity.filter?.let { filter ->
                filter.split(",")
                    .mapNotNull { explodeBundleFolder ->
                        TransportType.values().firstOrNull { it.name == explodeBundleFolder }
                    }.toSet()
            } ?: emptySet()

            // Unknown filter names are dropped and repeats collapse in the set, so "A,B,A,X" with
            // no constant X gives {A, B}.
            return DepartureTableModel(
                id,
                departureTableEntity.isFromCurrentLocation,
                savedPlace,
                directionPlace,
                arrayList
            )
        }

        /**
         * Runs the place lookup on the background dispatcher. A null row gives a null Place, and
         * the stored short type name is mapped through PlaceType.fromShortName.
         */
        private suspend fun loadPlace(this_: TicketRepository, id: String): Place? {

            return (CoroutineLauncher.withCoroutineContext(
                Dispatchers.IO,
                TicketingCoroutine(this_, id, null, 10)
            ) as PlaceEntity?)?.let {
                // A stored place's id is its external id (storePlace); the title is its name.
                Place(
                    it.name.orEmpty(),
                    it.id,
                    PlaceType.fromShortName(requireNotNull(it.type)),
                    LatLng(it.latitude, it.longitude),
                    it.icon
                )
            }

        }
    }

    // Serialises the DTO to JSON and writes it into price_info only for rows whose app_id equals
    // qrCodeId. Other rows and columns are left as they are.
    fun storeTripPriceInfo(qrCodeId: String, tripPriceInfo: TripPriceInfoDto) {
        // A new registry is built on every call, so nothing registered here is shared between
        // calls.
        val registry = Moshi.Builder().also { moshi ->
            moshi.add(JsonAdapterFactories.standardFactory)
            moshi.add(JsonAdapterFactories.enums)
            moshi.add(JsonAdapterFactories.polymorphic)
            moshi.add(BigDecimalAdapter)
            moshi.add(BigIntegerAdapter)
            moshi.add(InstantAdapter)
            moshi.add(LocalDateAdapter)
            moshi.add(LocalDateTimeAdapter)
            moshi.add(ZonedDateTimeAdapter)
        }
        val json = registry.add(PriceBigDecimalAdapter).build()
            .adapter(TripPriceInfoDto::class.java)
            .toJson(tripPriceInfo)

        update(
            contentValuesOf(Pair("price_info", json)),
            "app_id = ?",
            arrayOf(qrCodeId)
        )
    }

    // All three loaders run on the background dispatcher and return untyped results that callers
    // must cast. They read and write the Trips rows as TripEntity stores them (TripRepository's
    // trip load writes the same rows); a row is read back with TicketUtils.toTripEntity.

    /** Every stored trip (List<TripDto>). */
    suspend fun loadTrips(): Any? = withContext(Dispatchers.IO) {
        query(null, null, null, null).use { cursor ->
            buildList { while (cursor.moveToNext()) TicketUtils.toTripEntity(cursor)?.let { add(it.toTripDto()) } }
        }
    }

    /** The stored trip (TripDto) of this app id; null when none is stored. */
    suspend fun loadTripByAppId(trip: String?): Any? = withContext(Dispatchers.IO) {
        query(null, "app_id = ?", arrayOf(trip.orEmpty()), null).use { cursor ->
            if (cursor.moveToFirst()) TicketUtils.toTripEntity(cursor)?.toTripDto() else null
        }
    }

    /**
     * Stores [tripDto] as the Trips row of the app id [hash]. With [priceCheckPurchased] (a new
     * row, or a trip that now carries its purchase flow) the row is written whole, price info
     * included; otherwise the stored row is updated and keeps its price info and temporary flag,
     * or is written whole when there is none yet. True when a row was written.
     */
    suspend fun saveTrip(tripDto: TripDto, hash: String, priceCheckPurchased: Boolean): Any? = withContext(Dispatchers.IO) {
        val meta = tripDto.meta
        val entity = TripEntity(
            hash, meta.id, meta.nextRefresh, meta.geoRouteId, tripDto.lastRefreshed, tripDto.statusMessage,
            tripDto.summary, tripDto.header, tripDto.detail, tripDto.companion, false, tripDto.priceInfo,
        )
        if (!priceCheckPurchased) {
            val values = entity.toContentValues(false).apply { remove("is_temporary") }
            if (update(values, "app_id = ?", arrayOf(hash)) > 0) return@withContext true
        }
        insert(entity.toContentValues(true)) != null
    }

}
