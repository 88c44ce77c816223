package com.cyletec

import android.util.Log

/**
 * Shared reporting helpers: each function writes its message to the log and returns; the caller
 * decides what happens next.
 */
public object Logger5 {
    private const val TAG = "Logger5"

    private fun out(message: Any?) {
        if (message is Throwable) {
            Log.e(TAG, message.message.toString(), message)
        } else {
            Log.e(TAG, message.toString())
        }
    }

    @JvmStatic public fun throwIllegalState(message: Any?) = out(message)
    @JvmStatic public fun throwIllegalArgument(message: Any?) = out(message)
    @JvmStatic public fun illegalState(message: Any?) = out(message)
    @JvmStatic public fun illegalArgument(message: Any?) = out(message)
    @JvmStatic public fun fail(message: Any?) = out(message)
    @JvmStatic public fun i(message: Any?) = out(message)
    @JvmStatic public fun error(message: Any?) = out(message)
    @JvmStatic public fun log(message: Any?) = out(message)
    @JvmStatic public fun logError(message: Any?) = out(message)
    @JvmStatic public fun reject(message: Any?) = out(message)
    @JvmStatic public fun report(message: Any?) = out(message)
    @JvmStatic public fun reportError(message: Any?) = out(message)
    @JvmStatic public fun reportFailure(message: Any?) = out(message)
    @JvmStatic public fun reportIllegalState(message: Any?) = out(message)
    @JvmStatic public fun reportMissing(message: Any?) = out(message)
    @JvmStatic public fun reportNull(message: Any?) = out(message)
    @JvmStatic public fun reportNullParameter(message: Any?) = out(message)

    @JvmStatic public fun warn(message: Any?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic public fun logWarning(message: Any?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic public fun info(message: Any?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic public fun concurrentModification() = out("Concurrent modification")
    @JvmStatic public fun throwConcurrentModification() = out("Concurrent modification")
}
