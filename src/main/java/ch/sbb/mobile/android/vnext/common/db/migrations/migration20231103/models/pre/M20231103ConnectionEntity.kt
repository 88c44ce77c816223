/*
 * Reads the current Cursor row into the entity shape used before this migration. Plain text
 * columns are copied as they are, while the vias and realtime_info columns hold JSON that the
 * shared Moshi instance decodes. Moshi finds the adapter for each @JsonClass type by the class
 * name with JsonAdapter appended.
 */
package ch.sbb.mobile.android.vnext.common.db.migrations.migration20231103.models.pre

import android.database.Cursor
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import json.MoshiProvider
import java.io.IOException

/**
 * Connection entity in the shape it had before this migration.
 * Vias and realtime info are stored as JSON columns.
 */
@JsonClass(generateAdapter = true)
internal class M20231103ConnectionEntity(
    val appId: String,
    var departure: String,
    var destination: String,
    var vias: List<String>?,
    var departureTime: String,
    var departureDate: String,
    var destinationTime: String,
    var destinationDate: String,
    var realtimeInfo: M20231103RealtimeInfoConnection?,
    var reconstructionContext: String?
) {
    companion object FACTORY {
        /**
         * The caller must position the cursor first. getColumnIndexOrThrow throws
         * IllegalArgumentException for any column that is missing, and malformed JSON in vias or
         * realtime_info makes Moshi throw, so no partial entity is returned. The opt-in is there
         * for the reified adapter<T>() extension.
         */
        @OptIn(ExperimentalStdlibApi::class)
        @Throws(IOException::class)
        fun fromCursor(cursor: Cursor): M20231103ConnectionEntity {
            val moshi: Moshi = MoshiProvider.instance.moshi()

            // The table names the end point "arrival", so destination, destinationTime and
            // destinationDate are read from the arrival, arrival_time and arrival_date columns.
            return M20231103ConnectionEntity(
                appId = cursor.getString(cursor.getColumnIndexOrThrow("app_id")),
                departure = cursor.getString(cursor.getColumnIndexOrThrow("departure")),
                destination = cursor.getString(cursor.getColumnIndexOrThrow("arrival")),
                vias = cursor.getColumnIndexOrThrow("vias").let { index ->
                    val viasJson = if (cursor.isNull(index)) null else cursor.getString(index)
                    // A SQL NULL skips parsing and gives null. Text such as ["A","B"] becomes a
                    // two-element list, and the JSON literal null also gives null because fromJson
                    // returns a nullable result.
                    viasJson?.let {
                        moshi.adapter<List<String>>()
                            .fromJson(it)
                    }
                },
                departureTime = cursor.getString(cursor.getColumnIndexOrThrow("departure_time")),
                departureDate = cursor.getString(cursor.getColumnIndexOrThrow("departure_date")),
                destinationTime = cursor.getString(cursor.getColumnIndexOrThrow("arrival_time")),
                destinationDate = cursor.getString(cursor.getColumnIndexOrThrow("arrival_date")),
                realtimeInfo = cursor.getColumnIndexOrThrow("realtime_info").let { index ->
                    val realtimeInfoJson = if (cursor.isNull(index)) null else cursor.getString(index)
                    // This goes through M20231103RealtimeInfoConnectionJsonAdapter, so the stored
                    // object needs all four of its keys with non-null strings, or a
                    // JsonDataException is thrown.
                    realtimeInfoJson?.let {
                        moshi.adapter<M20231103RealtimeInfoConnection>()
                            .fromJson(it)
                    }
                },
                reconstructionContext = cursor.getString(cursor.getColumnIndexOrThrow("reconstruction_context")),
            )
        }
    }
}
