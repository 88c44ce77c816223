package com.cyletec

import android.util.Log

/**
 * Log of the ads components, written from its callers (AppServiceHub, KindDispatcher, AdEventTask,
 * SuspendCoroutineBridge): debug, info and warn lines under the "Ads" tag.
 */
object AdLog {
    private const val TAG = "Ads"

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message.orEmpty())
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message.orEmpty())
    }

    @JvmStatic
    fun warn() {
        Log.w(TAG, "")
    }

    @JvmStatic
    fun warn(message: String?) {
        Log.w(TAG, message.orEmpty())
    }

    @JvmStatic
    fun warn(throwable: Throwable?, message: String?) {
        Log.w(TAG, message.orEmpty(), throwable)
    }
}
