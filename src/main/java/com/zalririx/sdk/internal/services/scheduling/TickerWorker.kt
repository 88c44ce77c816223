/*
 * Background worker that picks a ticker and a logger from the work request's tags, then ticks once
 * between two log lines. The timer path logs to both the component logger and the debug log, while
 * the idle-timer path logs only to the debug log.
 */
package com.zalririx.sdk.internal.services.scheduling

import android.content.Context
import android.util.Log

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zalririx.sdk.internal.GlobalStateReset

internal class TickerWorker(private val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): ListenableWorker.Result {
        val component = GlobalStateReset.create(context)
        val task =
                when {
                    // Tags are checked in this order, so work carrying both tags runs the timer
                    // ticker; work with neither tag returns success without ticking.
                    tags.contains("TIMER_WORK_TAG") -> component.ticker() to
                            { message: String ->
                                component.logger().log(message)
                                Log.d("WorkerTickerImpl", message)
                            }
                    tags.contains("TRACKING_IDLE_TIMER_WORK_TAG") -> component.idleTicker() to IdleTimerLogger
                    else -> return ListenableWorker.Result.success()
                }

        val ticker = task.first
        val logger = task.second

        logger("executing timer")
        ticker.tick()
        logger("executed timer")

        return ListenableWorker.Result.success()
    }
}
