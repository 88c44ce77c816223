/*
 * Wraps one table of a DatabaseProvider, with delegate holding the provider and value holding the
 * table name. insert, update and delete catch any thrown error and report 0 or null instead. Reads
 * build SQL with SQLiteQueryBuilder and run it on the readable database. queryList maps each
 * cursor row with a suspending mapper and keeps its cursor, list and mapper in a QueryContinuation
 * frame while it is suspended. The companion helpers swap chosen arguments for defaults by bit
 * flags, and the background methods run work on Dispatchers.IO.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.cyletec

import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteQueryBuilder
import android.os.IBinder
import android.util.SparseIntArray
import android.view.MenuItem

import androidx.sqlite.db.SupportSQLiteDatabase

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.AEADBadTagException

import org.json.JSONException
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics
import com.cyletec.ResumableTask as BackgroundTask
import kotlin.Result.Failure
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class LocationTable {

    /**
     * The query, insert, update and delete methods cast this to DatabaseProvider, so it must hold
     * one before they are called.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Read as the table name by the database methods and as the text by getText; both expect a
     * String.
     */
    @JvmField
    var value: Any? = null

    constructor(delegate: Any?, value: Any?) {
        this.delegate = delegate
        this.value = value
    }

    constructor(context: Context, tableName: String) {
        this.value = tableName
        delegate = DatabaseProvider.Companion.getInstance(context)
    }

    /**
     * delegate stays null here, so the database methods need it assigned before use.
     */
    constructor(value: Any?) {
        this.value = value
    }

    companion object {
        const val NONE = 0

        /**
         * Bits in defaults drop arguments: 1 selects all columns, 4 passes no selection arguments
         * and 0x10 removes ordering; bits 2 and 8 are not checked here. For example, defaults = 5
         * gives null columns and empty args, while selection and orderBy are kept.
         */
        @JvmStatic
        fun queryCursor(
            table: LocationTable,
            columns: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            orderBy: String?,
            defaults: Int
        ): Cursor {
            val queryColumns = if ((defaults and 1) != 0) null else columns
            val queryArgs = if ((defaults and 4) != 0) arrayOf<String>() else selectionArgs
            val queryOrder = if ((defaults and 0x10) != 0) null else orderBy
            val database: SupportSQLiteDatabase = (table.delegate as DatabaseProvider).openHelper.readableDatabase
            // Null columns make SQLiteQueryBuilder select *; the query is never distinct and has
            // no grouping, having or limit.
            val sql: String = SQLiteQueryBuilder.buildQueryString(
                false, table.value as String?, queryColumns, selection, null, null, queryOrder, null
            )
            return database.query(sql, queryArgs.orEmpty())
        }

        @JvmStatic
        fun queryListDefault(
            table: LocationTable,
            columns: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            limit: Int?,
            orderBy: String?,
            mapper: Function2<Any?, Any?, Any?>,
            continuation: Continuation<Any?>,
            defaults: Int
        ): Any? {
            // Each bit replaces one argument before queryList runs: 1 columns, 2 selection, 4 args
            // (made empty), 8 limit, 0x10 orderBy. With defaults = 0x18, only limit and orderBy
            // are cleared.
            return table.queryList(
                if ((defaults and 1) != 0) null else columns,
                if ((defaults and 2) != 0) null else selection,
                if ((defaults and 4) != 0) arrayOf<String>() else selectionArgs,
                if ((defaults and 8) != 0) null else limit,
                if ((defaults and 0x10) != 0) null else orderBy,
                mapper,
                continuation
            )
        }
    }

    /**
     * Returns the count of updated rows; a thrown error and a match of no rows both yield 0.
     */
    fun update(values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int {
        val writableDatabase: SupportSQLiteDatabase = (delegate as DatabaseProvider).openHelper.writableDatabase
        // Failures are caught and wrapped by `Failure`. When `w68.a` finds one, 0 rows are reported.
        var outcome: Any? = try {
            writableDatabase.update(value as String, 2, values, whereClause, whereArgs)
        } catch (e: Throwable) {
            Failure(e)
        }
        if (outcome is Failure) {
            values.toString()
            outcome = 0
        }
        return (outcome as Number).toInt()
    }

    fun useWritableDatabase(block: Function1<Any?, Any?>) {
        block.invoke((delegate as DatabaseProvider).openHelper.writableDatabase)
    }

    /**
     * Returns the count of deleted rows, with any thrown error reported as 0.
     */
    fun delete(whereClause: String?, whereArgs: Array<String>?): Int {
        val writableDatabase: SupportSQLiteDatabase = (delegate as DatabaseProvider).openHelper.writableDatabase
        val outcome: Any? = try {
            writableDatabase.delete(value as String, whereClause, whereArgs)
        } catch (e: Throwable) {
            Failure(e)
        }
        return ((if (outcome is Failure) 0 else outcome) as Number).toInt()
    }

    /**
     * Runs a ResumableTask for this table on Dispatchers.IO inside the caller's coroutine; the
     * result is either the task's value or the suspension marker, after which continuation is
     * resumed.
     */
    fun runBackgroundTask(continuation: Continuation<Any?>): Any? {
        val block = BackgroundTask(this, null, 6) as suspend CoroutineScope.() -> Any?
        return suspend { withContext(Dispatchers.IO, block) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * A null value raises an uninitialized-property error naming text; a value that is not a
     * String fails the cast.
     */
    fun getText(): String {
        val text = value as String?
        if (text == null) {
            Intrinsics.throwUninitializedPropertyAccessException("text")
            throw NullPointerException()
        }
        return text
    }

    /**
     * Returns the new row id, or null when the insert throws.
     */
    fun insert(values: ContentValues): Long? {
        val writableDatabase: SupportSQLiteDatabase = (delegate as DatabaseProvider).openHelper.writableDatabase
        var outcome: Any? = try {
            writableDatabase.insert(value as String, 5, values)
        } catch (e: Throwable) {
            Failure(e)
        }
        if (outcome is Failure) {
            values.toString()
            outcome = null
        }
        return outcome as Long?
    }

    // Maps every row of the query with [mapper]; may suspend between rows.
    fun queryList(
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        limit: Int?,
        orderBy: String?,
        mapper: Function2<Any?, Any?, Any?>,
        continuation: Continuation<Any?>
    ): Any? {
        // A QueryContinuation whose label carries the sign bit is reused with that bit cleared;
        // otherwise a new frame wraps the caller's continuation.
        val frame = run {
            if (continuation is QueryContinuation) {
                val label = continuation.label
                if ((label and Int.MIN_VALUE) != 0) {
                    continuation.label = label - Int.MIN_VALUE
                    return@run continuation
                }
            }
            QueryContinuation(this, continuation)
        }
        val result = frame.result
        val suspended = COROUTINE_SUSPENDED
        val label = frame.label
        val noLimit: String? = null
        val cursor: Cursor
        val items: MutableList<Any?>
        val block: Function2<Any?, Any?, Any?>
        // Label 1 means the mapper suspended on a row: the cursor, list and mapper come back from
        // the frame, and the delivered result is that row's mapped item.
        if (label != 0) {
            if (label != 1) {
                ExceptionThrows.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val destination = frame.destination
            items = frame.items
            cursor = frame.cursor
            block = frame.mapper
            try {
                CoroutineResults.throwOnFailure(result)
            } catch (e: Throwable) {
                cursor.close()
                throw e
            }
            // destination and items are the same list, so this appends the row finished during the
            // suspension before the next moveToNext.
            destination.add(result)
        } else {
            CoroutineResults.throwOnFailure(result)
            val database: SupportSQLiteDatabase = (delegate as DatabaseProvider).openHelper.readableDatabase
            // A non-null limit becomes LIMIT text, so 10 gives LIMIT 10; null leaves the query
            // unlimited.
            val sql: String = SQLiteQueryBuilder.buildQueryString(
                false, value as String?, columns, selection, null, null, orderBy,
                if (limit != null) limit.toString() else noLimit
            )
            cursor = database.query(sql, selectionArgs.orEmpty())
            items = ArrayList<Any?>()
            block = mapper
        }
        // Each pass stores the loop state in the frame before the mapper runs, so a suspension in
        // the middle of a row resumes at this loop.
        while (cursor.moveToNext()) {
            frame.mapper = block
            frame.cursor = cursor
            frame.items = items
            frame.destination = items
            frame.label = 1
            val item = try {
                block.invoke(cursor, frame)
            } catch (e: Throwable) {
                cursor.close()
                throw e
            }
            if (item === suspended) {
                // Returning the marker leaves the cursor open, and label 1 routes the resumption
                // to the branch above.
                return suspended
            }
            items.add(item)
        }
        // The cursor is closed after the last row, or when a row fails. During a suspension it
        // stays open inside the frame.
        cursor.close()
        return items
    }

    /**
     * The work starts in the caller's coroutine without interception. Its value is the action's
     * result on success, or the callback's return value when an Exception is thrown.
     */
    fun runBackgroundAction(action: Function2<Any?, Any?, Any?>, callback: Function1<Any?, Any?>, continuation: Continuation<Any?>): Any? {
        // The action runs in one transaction on the writable database; a failure goes to callback.
        val block = action as suspend (SupportSQLiteDatabase) -> Any?
        return suspend {
            withContext(Dispatchers.IO) {
                val database = (delegate as DatabaseProvider).openHelper.writableDatabase
                database.beginTransaction()
                try {
                    val result = block(database)
                    // Success is marked only after the action returns, so endTransaction commits;
                    // when the action throws, the mark is skipped and endTransaction rolls back.
                    database.setTransactionSuccessful()
                    result
                } catch (e: Exception) {
                    callback.invoke(e)
                } finally {
                    database.endTransaction()
                }
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
    }

    constructor()
}
