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
import com.google.android.gms.dynamic.RemoteCreator.RemoteCreatorException


/**
 * The library halves of LocationTable, moved out of it as they stand: the GridLayoutManager span
 * lookup caches (kind 4, spanIndex / spanGroupIndex / spanSize, clearCache), the listenable-future
 * receiver with its AtomicInteger counter (kind 7, addCallback, fail), the ChaCha20-Poly1305 decrypt,
 * the broadcast-receiver set-up, the appcompat menu-item wrapper, the two-slot range holder, the
 * play-services remote-creator lookup and the JS bridge error report. Only out-of-set subclasses
 * (ReleasableReceiver, ModuloOps) build these, so this file stays out of the build.
 */
abstract class LocationTableLibrary {

    @JvmField
    var delegate: Any? = null

    @JvmField
    var value: Any? = null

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

    @Throws(RemoteCreatorException::class)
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
                throw RemoteCreatorException("Could not get remote context.")
            }
            val classLoader = remoteContext.classLoader
            try {
                delegate = wrapBinder(classLoader.loadClass(value as String?).newInstance() as IBinder)
            } catch (e: ClassNotFoundException) {
                throw RemoteCreatorException("Could not load creator class.", e)
            } catch (e: InstantiationException) {
                throw RemoteCreatorException("Could not instantiate creator.", e)
            } catch (e: IllegalAccessException) {
                throw RemoteCreatorException("Could not access creator.", e)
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

    fun clearCache() {
        (value as SparseIntArray).clear()
    }

    abstract fun reset()

    abstract fun rangeBefore(offset: Int): IntArray?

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
}
