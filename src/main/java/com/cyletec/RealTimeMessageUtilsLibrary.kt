package com.cyletec

import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage
import java.io.Serializable
import com.cyletec.RealTimeInfoDialog as RealTimeMessageFragment

/**
 * Library halves of RealTimeMessageUtils that no file of the app calls (a shared rate limiter, an
 * entry filter, a preferences read, a closable-source read and the coroutine exception helper), moved
 * here verbatim.
 */
object RealTimeMessageUtilsLibrary {
    val sharedLimiter = SharedCallback(14)

    fun collectVisibleEntries(r: ScheduleItems): ArrayList<ScheduleItem> {
        val removedKvps = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)

        val finalKvps = ArrayList<ScheduleItem>()
        val kvps = r.items
        val length = kvps.size
        var i = 0
        while (i < length) {
            val kvp = kvps[i++]
            if (removedKvps.contains(kvp.key)) {
                continue
            }
            if (kvp.key == 100) {
                // i already points past this entry, so i + 1 looks two places ahead.
                val secondKvp = kvps.getOrNull(i + 1)
                if (secondKvp?.key == 1000) {
                    break // a 1000 entry two places after a 100 entry ends the list
                }
                // A 100 entry drops the last kept entry and is never added itself; on an empty
                // list nothing is dropped.
                finalKvps.removeLastOrNull()
                continue
            }
            finalKvps.add(kvp)
        }
        return finalKvps
    }

    fun getBundleValueOrDefault(x: PreferencesStore, re: StringKey, serializable: Serializable?): Any? {
        var value = x.values[re]
        if (value is ByteArray) {
            // hand out a copy so the stored array stays unchanged
            value = value.copyOf()
        }
        // A missing or null stored value yields the given default.
        return value ?: serializable
    }

    /**
     * use closes k even when reading fails.
     */
    suspend fun awaitResult(k: ClosableSource): ResultBuffer = k.use {
        val buffer = ResultBuffer()
        it.channel.readInto(buffer)
        buffer
    }

    fun addCleanupSuppressed(e: Throwable, itemsProvider: () -> ScheduleItems?): Boolean {
        // At most one ScheduleItemsException is attached per throwable.
        if (e.suppressedExceptions.any { it is ScheduleItemsException }) return false
        var hasBundle = false
        var suppressed: Throwable? = null
        try {
            val x = itemsProvider()
            if (x != null && x.items.isNotEmpty()) hasBundle = true
            // hasBundle is true only when x is non-null.
            if (hasBundle) suppressed = ScheduleItemsException(x!!)
        } catch (eSuppressed: Throwable) {
            // A failure of the provider is attached instead, and false is returned.
            suppressed = eSuppressed
        }
        if (suppressed != null) e.addSuppressed(suppressed)
        return hasBundle
    }
}
