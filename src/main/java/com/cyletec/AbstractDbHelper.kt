package com.cyletec

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteQueryBuilder
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Stand-in written from its callers (TicketRepository, TravelerDatabase, EventRecordStore,
 * SearchHistoryProvider and the coroutines that use them): the base of one table in the app's
 * shared database. `holder` is the shared database (as LocationTable holds it), `tableName` the
 * table; the row helpers work as LocationTable's insert / update / delete / queryCursor / queryList.
 */
abstract class AbstractDbHelper(context: Context, tableName: String) {

    @JvmField
    val holder: Any? = DatabaseProvider.getInstance(context)

    @JvmField
    val tableName: Any? = tableName

    val databaseProvider: DatabaseProvider
        get() = holder as DatabaseProvider

    /** 5 is CONFLICT_REPLACE: a clashing row is replaced. Any failure gives null. */
    fun insertRow(values: ContentValues): Long? {
        val database: SupportSQLiteDatabase = databaseProvider.openHelper.writableDatabase
        return runCatching { database.insert(tableName as String, 5, values) }.getOrNull()
    }

    /** 2 is CONFLICT_ABORT. Any failure reports 0 rows. */
    fun updateRows(values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int {
        val database: SupportSQLiteDatabase = databaseProvider.openHelper.writableDatabase
        return runCatching { database.update(tableName as String, 2, values, whereClause, whereArgs) }.getOrDefault(0)
    }

    fun delete(whereClause: String?, whereArgs: Array<String>?): Int {
        val database: SupportSQLiteDatabase = databaseProvider.openHelper.writableDatabase
        return runCatching { database.delete(tableName as String, whereClause, whereArgs) }.getOrDefault(0)
    }

    /** The same as [delete]. */
    fun deleteRows(whereClause: String?, whereArgs: Array<out String>?): Int = delete(whereClause, whereArgs?.let { arrayOf(*it) })

    /** The same as [insertRow]. */
    fun insert(values: ContentValues): Long? = insertRow(values)

    /** The same as [updateRows]. */
    fun update(values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int = updateRows(values, whereClause, whereArgs)

    /** The cursor of [queryDatabase] for the given columns, selection and ordering; the caller closes it. */
    fun query(columns: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, orderBy: String?): Cursor =
        queryDatabase(this, columns?.let { arrayOf(*it) }, selection, selectionArgs?.let { arrayOf(*it) }, orderBy, 0)

    fun runQuery(block: Function1<Any?, Any?>) {
        block.invoke(databaseProvider.openHelper.writableDatabase)
    }

    /** Maps every row of the query with [mapper]; a null limit leaves out the LIMIT clause. */
    suspend fun <T> collectQueryResults(
        columns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>,
        limit: Int? = null,
        orderBy: String? = null,
        mapper: suspend (Cursor) -> T,
    ): List<T> {
        val database: SupportSQLiteDatabase = databaseProvider.openHelper.readableDatabase
        val sql: String = SQLiteQueryBuilder.buildQueryString(
            false, tableName as String?, columns, selection, null, null, orderBy, limit?.toString()
        )
        val cursor = database.query(sql, selectionArgs)
        val items = ArrayList<T>()
        try {
            while (cursor.moveToNext()) {
                items.add(mapper(cursor))
            }
        } finally {
            cursor.close()
        }
        return items
    }

    companion object {
        /**
         * Bit 1 queries all columns, bit 4 passes no arguments, bit 0x10 drops the ordering. The
         * cursor is returned open; the caller closes it.
         */
        @JvmStatic
        fun queryDatabase(
            helper: AbstractDbHelper,
            columns: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            orderBy: String?,
            defaults: Int,
        ): Cursor {
            val queryColumns = if ((defaults and 1) != 0) null else columns
            val queryArgs: Array<String> = if ((defaults and 4) != 0) arrayOf() else selectionArgs ?: arrayOf()
            val queryOrder = if ((defaults and 0x10) != 0) null else orderBy
            val database: SupportSQLiteDatabase = helper.databaseProvider.openHelper.readableDatabase
            val sql: String = SQLiteQueryBuilder.buildQueryString(
                false, helper.tableName as String?, queryColumns, selection, null, null, queryOrder, null
            )
            return database.query(sql, queryArgs)
        }
    }
}
