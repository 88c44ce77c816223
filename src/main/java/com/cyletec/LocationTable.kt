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
import com.google.android.gms.dynamic.RemoteCreator.RemoteCreatorException as k38

/**
 * `delegate` and `value` mean different things depending on which constructor built the instance.
 */
abstract class LocationTable {

    @JvmField
    var delegate: Any? = null

    @JvmField
    var value: Any? = null

    constructor(delegate: Any?, value: Any?) {
        this.delegate = delegate
        this.value = value
    }

    /**
     * `value` holds the table name and `delegate` the shared DatabaseProvider. All SQL helpers
     * rely on this pairing.
     */
    constructor(context: Context, tableName: String) {
        this.value = tableName
        delegate = DatabaseProvider.Companion.getInstance(context) as DatabaseProvider
    }

    constructor(value: Any?) {
        this.value = value
    }

    constructor(delegate: sq) {
        this.delegate = delegate
    }

    /**
     * Kind 4 sets up two SparseIntArray caches. Kind 7 sets up a future plus an AtomicInteger
     * counter. Any other kind sets up the two-slot array reused by `range`.
     */
    constructor(kind: Int) {
        when (kind) {
            4 -> {
                value = SparseIntArray()
                delegate = SparseIntArray()
            }
            7 -> {
                val future = smd()
                value = future
                delegate = AtomicInteger(0)
                val callback = z39(this, 19)
                val executor: qmd = rmd.h
                future.a(f4f(0, future, callback), executor)
            }
            else -> delegate = IntArray(2)
        }
    }

    companion object {
        const val NONE = 0

        @JvmStatic
        fun queryCursor(
            table: LocationTable,
            columns: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            orderBy: String?,
            defaults: Int
        ): Cursor {
            // Bit 1 queries all columns, bit 4 passes no arguments, bit 0x10 drops the ordering.
            // Bits 2 and 8 are ignored here.
            val queryColumns = if ((defaults and 1) != 0) null else columns
            val queryArgs = if ((defaults and 4) != 0) arrayOf<String>() else selectionArgs
            val queryOrder = if ((defaults and 0x10) != 0) null else orderBy
            // The cursor is returned open, and the caller must close it.
            val database: SupportSQLiteDatabase = (table.delegate as DatabaseProvider).openHelper.openReadableDatabase()
            val sql: String = SQLiteQueryBuilder.buildQueryString(
                false, table.value as String?, queryColumns, selection, null, null, queryOrder, null
            )
            return database.query(sql, queryArgs)
        }

        /**
         * Bits: 1 means all columns, 2 means no selection, 4 means an empty argument array, 8
         * means no limit, 0x10 means no ordering.
         */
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

    fun update(values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int {
        val writableDatabase: SupportSQLiteDatabase = (delegate as DatabaseProvider).openHelper.getWritableDatabase()
        // Failures are caught and wrapped by `v68`. When `w68.a` finds one, 0 rows are reported.
        var outcome: Any? = try {
            writableDatabase.update(value as String?, 2, values, whereClause, whereArgs)
        } catch (e: Throwable) {
            v68(e)
        }
        if (w68.a(outcome) != null) {
            values.toString()
            outcome = 0
        }
        return (outcome as Number).toInt()
    }

    fun useWritableDatabase(block: Function1<Any?, Any?>) {
        block.invoke((delegate as DatabaseProvider).openHelper.getWritableDatabase())
    }

    abstract fun createCipher(counter: Int, key: ByteArray): oc4

    // Verifies the trailing 16-byte tag, then XORs the ciphertext with the keystream.
    @Throws(GeneralSecurityException::class)
    fun decrypt(ciphertext: ByteBuffer, nonce: ByteArray, associatedData: ByteArray?): ByteArray? {
        // At least 16 bytes are needed for the tag. Shorter input calls `j1b.a` and returns null.
        if (ciphertext.remaining() >= 16) {
            val position = ciphertext.position()
            val tag = ByteArray(16)
            (ciphertext as Buffer).position(ciphertext.limit() - 16)
            // The tag is taken from the last 16 bytes. The limit is then pulled back so later
            // reads see only the ciphertext body.
            ciphertext.get(tag)
            (ciphertext as Buffer).position(position)
            (ciphertext as Buffer).limit(ciphertext.limit() - 16)
            var block = 0
            var aad = associatedData
            if (aad == null) {
                aad = ByteArray(0)
            }
            try {
                // The MAC key is the first 32 bytes of the keystream at counter 0. Decryption
                // starts at counter `cipher.b`.
                val macKeyStream = (delegate as oc4).g(0, nonce)
                val macKey = ByteArray(32)
                macKeyStream.get(macKey)
                val aadLength = aad.size
                val aadRemainder = aadLength and 0xf
                val paddedAadLength: Int
                if (aadRemainder == 0) {
                    paddedAadLength = aadLength
                } else {
                    // A 20-byte AAD has remainder 4, so it is padded to 32.
                    paddedAadLength = aadLength + 16 - aadRemainder
                }
                val remaining = ciphertext.remaining()
                val ciphertextRemainder = remaining % 16
                // With 70 bytes of ciphertext and 20 of AAD, this is 80 + 32 = 112. The extra 16
                // bytes hold the two little-endian lengths.
                val macDataLength =
                    (if (ciphertextRemainder == 0) remaining else remaining + 16 - ciphertextRemainder) + paddedAadLength
                val macData = ByteBuffer.allocate(macDataLength + 16).order(ByteOrder.LITTLE_ENDIAN)
                macData.put(aad)
                (macData as Buffer).position(paddedAadLength)
                // This advances the ciphertext position, which is rewound before decrypting.
                macData.put(ciphertext)
                (macData as Buffer).position(macDataLength)
                macData.putLong(aadLength.toLong())
                macData.putLong(remaining.toLong())
                if (!MessageDigest.isEqual(ysf.j(macKey, macData.array()), tag)) {
                    throw GeneralSecurityException("invalid MAC")
                }
            } catch (e: GeneralSecurityException) {
                // Every failure in the MAC step, including a mismatch, surfaces as
                // AEADBadTagException, and no plaintext is produced.
                val message = e.toString()
                throw AEADBadTagException(message)
            }
            (ciphertext as Buffer).position(position)
            val cipher = value as oc4
            val plaintext = ByteBuffer.allocate(ciphertext.remaining())
            // The nonce length is checked only after the MAC has passed.
            if (nonce.size != cipher.f()) {
                val nonceLength = cipher.f()
                val capacity = nonceLength.toString().length + 36
                val message = dl1.p(StringBuilder(capacity), "The nonce length (in bytes) must be ", nonceLength)
                throw GeneralSecurityException(message)
            }
            val remaining = ciphertext.remaining()
            // For 130 bytes there are 2 full blocks and a 2-byte tail, so the loop runs 3 times. A
            // multiple of 64 ends with a 0-length pass.
            val fullBlocks = remaining / 64
            while (block < fullBlocks + 1) {
                val keyStream = cipher.g(cipher.b + block, nonce)
                if (block == fullBlocks) {
                    itf.m(plaintext, ciphertext, keyStream, remaining % 64)
                } else {
                    itf.m(plaintext, ciphertext, keyStream, 64)
                }
                block++
            }
            return plaintext.array()
        }
        j1b.a("ciphertext too short")
        return null
    }

    fun addCallback(request: vmd, callback: tmd) {
        // The task runs on `rmd.h` once the future completes.
        val task = d66(this, request, callback, 28)
        val future = value as smd
        val executor: qmd = rmd.h
        future.a(f4f(0, future, task), executor)
    }

    fun fail() {
        val error = Exception()
        (value as smd).c(error)
    }

    fun reportError(message: String?) {
        try {
            val json = JSONObject().put("message", message).put("action", value as String?)
            val target: ffd? = delegate as bpd?
            if (target != null) {
                target.c("onError", json)
            }
        } catch (e: JSONException) {
        }
    }

    fun fail(message: String?, error: Throwable?) {
        (value as smd).c(error)
        val flag: r9d = u9d.w8
        // Logging happens only when flag `u9d.w8` is on. The future fails either way.
        if (u2d.e.c.a(flag) as Boolean) {
            pzf.C.h.e(message, error)
        }
    }

    fun cleanupReceiver() {
        val receiver = value as pq?
        if (receiver != null) {
            // An IllegalArgumentException from unregistering is ignored, and `value` is cleared
            // either way.
            try {
                (delegate as sq).k.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // the receiver was not registered
            }
            value = null
        }
    }

    abstract fun createIntentFilter(): IntentFilter

    fun delete(whereClause: String?, whereArgs: Array<String>?): Int {
        val writableDatabase: SupportSQLiteDatabase = (delegate as DatabaseProvider).openHelper.getWritableDatabase()
        val outcome: Any? = try {
            writableDatabase.delete(value as String?, whereClause, whereArgs)
        } catch (e: Throwable) {
            v68(e)
        }
        return ((if (w68.a(outcome) != null) 0 else outcome) as Number).toInt()
    }

    fun runBackgroundTask(continuation: Continuation<Any?>): Any? {
        val dispatcherHolder: hx1 = ra2.a
        return xqf.h(qw1.c, BackgroundTask(this, null, 6), continuation)
    }

    abstract fun rangeAfter(offset: Int): IntArray?

    abstract fun count(): Int

    /**
     * Wrappers are cached by the original item, so the same `ob9` always maps to the same wrapper.
     * Other items are returned unchanged.
     */
    fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item is ob9) {
            if ((delegate as ex8?) == null) {
                delegate = ex8(0)
            }
            var wrapped = (delegate as ex8).get(item) as MenuItem?
            if (wrapped == null) {
                wrapped = bv5(value as Context?, item)
                (delegate as ex8).put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    /**
     * The same array is returned every time and overwritten by the next call. Negative bounds, or
     * start equal to end, give null.
     */
    fun range(start: Int, end: Int): IntArray? {
        if (start >= 0 && end >= 0 && start != end) {
            val range = delegate as IntArray
            range[0] = start
            range[1] = end
            return range
        }
        return null
    }

    abstract fun wrapBinder(binder: IBinder): Any?

    @Throws(k38::class)
    fun getRemoteCreator(context: Context): Any? {
        // The creator is built on the first call and cached in `delegate`. Later calls skip the
        // package lookup.
        if (delegate == null) {
            ltf.v(context)
            val availabilityFlag: AtomicBoolean = py3.a
            var remoteContext: Context? = null
            try {
                // 3 is CONTEXT_INCLUDE_CODE | CONTEXT_IGNORE_SECURITY, so the returned class
                // loader can load the package's code.
                remoteContext = context.createPackageContext("com.google.android.gms", 3)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            if (remoteContext == null) {
                throw k38("Could not get remote context.")
            }
            val classLoader = remoteContext.classLoader
            try {
                delegate = wrapBinder(classLoader.loadClass(value as String?).newInstance() as IBinder)
            } catch (e: ClassNotFoundException) {
                throw k38("Could not load creator class.", e)
            } catch (e: InstantiationException) {
                throw k38("Could not instantiate creator.", e)
            } catch (e: IllegalAccessException) {
                throw k38("Could not access creator.", e)
            }
        }
        return delegate
    }

    // Number of rows before the row holding [position] when items wrap at [spanCount].
    fun spanGroupIndex(position: Int, spanCount: Int): Int {
        // Example with spanCount 3 and sizes [2,2,1]. Item 1 overflows and starts row 1 with span
        // 2, and item 2 fits beside it, so position 2 gives 1.
        val size = spanSize(position)
        var rowSpan = 0
        var group = 0
        for (index in 0 until position) {
            val itemSize = spanSize(index)
            rowSpan += itemSize
            // An exact fill closes the row. An overflow means the item opened a new row, so its
            // size starts the new span.
            if (rowSpan == spanCount) {
                group++
                rowSpan = 0
            } else if (rowSpan > spanCount) {
                group++
                rowSpan = itemSize
            }
        }
        return if (rowSpan + size > spanCount) group + 1 else group
    }

    // Offset of [position] within its row when items wrap at [spanCount].
    fun spanIndex(position: Int, spanCount: Int): Int {
        val size = spanSize(position)
        // A full-width item always starts a row.
        if (size == spanCount) {
            return 0
        }
        var rowSpan = 0
        for (index in 0 until position) {
            val itemSize = spanSize(index)
            rowSpan += itemSize
            if (rowSpan == spanCount) {
                rowSpan = 0
            } else if (rowSpan > spanCount) {
                rowSpan = itemSize
            }
        }
        // With the same sizes, position 2 gives 2. An item that would overflow starts its row at
        // 0.
        if (size + rowSpan <= spanCount) {
            return rowSpan
        }
        return 0
    }

    abstract fun spanSize(position: Int): Int

    fun getText(): String {
        val text = value as String?
        if (text == null) {
            // A null text fails with NullPointerException after `mh4.r("text")`.
            Intrinsics.throwUninitializedPropertyAccessException("text")
            throw NullPointerException()
        }
        return text
    }

    fun insert(values: ContentValues): Long? {
        val writableDatabase: SupportSQLiteDatabase = (delegate as DatabaseProvider).openHelper.getWritableDatabase()
        var outcome: Any? = try {
            // 5 is CONFLICT_REPLACE, so a clashing row is replaced. Any failure returns null.
            writableDatabase.insert(value as String?, 5, values)
        } catch (e: Throwable) {
            v68(e)
        }
        if (w68.a(outcome) != null) {
            values.toString()
            outcome = null
        }
        return outcome as Long?
    }

    fun clearCache() {
        (value as SparseIntArray).clear()
    }

    abstract fun reset()

    abstract fun rangeBefore(offset: Int): IntArray?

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
        // A set sign bit in `label` marks a resume into this frame. It is cleared and the frame
        // reused; otherwise a new frame wraps the caller's continuation.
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
        if (label != 0) {
            if (label != 1) {
                vg.o("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val destination = frame.destination
            items = frame.items
            cursor = frame.cursor
            block = frame.mapper
            jg0.f(result)
            // On resume, the mapped item of the row that suspended is appended before the cursor
            // moves on.
            destination.add(result)
        } else {
            jg0.f(result)
            val database: SupportSQLiteDatabase = (delegate as DatabaseProvider).openHelper.openReadableDatabase()
            // A null limit leaves out the LIMIT clause.
            val sql: String = SQLiteQueryBuilder.buildQueryString(
                false, value as String?, columns, selection, null, null, orderBy,
                if (limit != null) limit.toString() else noLimit
            )
            cursor = database.query(sql, selectionArgs)
            items = ArrayList<Any?>()
            block = mapper
        }
        while (cursor.moveToNext()) {
            frame.mapper = block
            frame.cursor = cursor
            frame.items = items
            frame.destination = items
            frame.label = 1
            val item = block.invoke(cursor, frame)
            if (item === suspended) {
                return suspended
            }
            items.add(item)
        }
        // The cursor is closed only after the last row. During a suspension it stays open inside
        // the frame.
        cursor.close()
        return items
    }

    /**
     * `cleanupReceiver` leaves `value` null, so each call registers a new receiver.
     */
    fun setupReceiver() {
        cleanupReceiver()
        val filter = createIntentFilter()
        // A filter with no actions leaves nothing registered.
        if (filter.countActions() == 0) {
            return
        }
        if ((value as pq?) == null) {
            value = pq(this, 0)
        }
        (delegate as sq).k.registerReceiver(value as pq, filter)
    }

    fun runBackgroundAction(action: Function2<Any?, Any?, Any?>, callback: Function1<Any?, Any?>, continuation: Continuation<Any?>): Any? {
        val dispatcherHolder: hx1 = ra2.a
        return xqf.h(qw1.c, BackgroundAction(this, action, callback, null, 10), continuation)
    }

    constructor()
}
