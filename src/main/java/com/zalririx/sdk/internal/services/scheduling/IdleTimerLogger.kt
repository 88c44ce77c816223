/*
 * Sends each message to the debug log under tag WorkerTickerImpl and returns Log.d's result.
 */
package com.zalririx.sdk.internal.services.scheduling

import android.util.Log

internal object IdleTimerLogger : (String) -> Int {
    override fun invoke(message: String): Int = Log.d("WorkerTickerImpl", message)
}
