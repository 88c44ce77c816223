package com.cyletec

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.Instant
import java.time.ZoneId

/**
 * Written from its callers (EasyRideSliderBoxView logs the slider's events with log(entry, flag);
 * CheckInManager's debug log adds its check-in lines the same way): the EasyRide debug log. Each
 * entry is a row of the app database's EasyRideLog table (EasyRideTag.easyRide: timestamp, the two
 * highlight colours, the tags and the message), whose trigger keeps the newest 5000 rows. No
 * caller shows what the flag passed with an entry changes, so every entry is stored alike.
 */
class CheckInLogger(context: Context) {

    private val database = DatabaseProvider.getInstance(context.applicationContext)

    private val tableName: String = EasyRideTag.easyRide.tableName

    /** Stores the entry in the background, stamped with the current time. */
    fun log(entry: LogEntry, flag: Boolean) {
        val values = ContentValues().apply {
            put("timestamp", System.currentTimeMillis())
            put("colorLight", entry.lightColor)
            put("colorDark", entry.darkColor)
            put("tags", entry.tags.joinToString(TAG_SEPARATOR))
            put("value", entry.message)
        }
        AppScope.scope.launch(Dispatchers.IO) {
            database.openHelper.writableDatabase.insert(tableName, SQLiteDatabase.CONFLICT_NONE, values)
        }
    }

    /** The name CheckInManager's debug log uses for [log]. */
    fun addEntry(entry: LogEntry, flag: Boolean) = log(entry, flag)

    /** Every stored entry, oldest first. Reads the database on the calling thread. */
    fun loadStoredLogs(): List<LogEntry> =
        database.openHelper.readableDatabase.query("SELECT * FROM $tableName ORDER BY _id").use { cursor ->
            val entries = ArrayList<LogEntry>(cursor.count)
            while (cursor.moveToNext()) {
                entries.add(fromCursor(cursor))
            }
            entries
        }

    companion object {
        private const val TAG_SEPARATOR = ","

        @JvmField
        val provider: ServiceKey<CheckInLogger> = ServiceKey { context: Any? -> CheckInLogger(context as Context) }

        @JvmField
        val PROVIDER: ServiceKey<CheckInLogger> = provider

        /** The entry of the cursor's current EasyRideLog row. */
        @JvmStatic
        fun fromCursor(cursor: Cursor): LogEntry {
            val tags = cursor.getString(cursor.getColumnIndexOrThrow("tags"))
            val time = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
            return LogEntry(
                message = cursor.getString(cursor.getColumnIndexOrThrow("value")) ?: "",
                darkColor = cursor.getInt(cursor.getColumnIndexOrThrow("colorDark")),
                lightColor = cursor.getInt(cursor.getColumnIndexOrThrow("colorLight")),
                tags = if (tags.isNullOrEmpty()) emptyList() else tags.split(TAG_SEPARATOR),
                timestamp = lazyOf(Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalTime().toString()),
            )
        }
    }
}
