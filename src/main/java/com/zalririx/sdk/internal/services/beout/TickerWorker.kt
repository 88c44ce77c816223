/*
 * Runs as a WorkManager job that uses the request's tags to choose which ticker to execute, and
 * logs before and after the run. The timer tag logs to both the container's logger and logcat. The
 * idle tag logs only to logcat. Work carrying neither tag succeeds without doing anything.
 */
package com.zalririx.sdk.internal.services.beout

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalririx.sdk.internal.ServiceContainer
import com.zalririx.sdk.internal.ServiceFactory

internal class TickerWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val serviceContainer = ServiceFactory.getServiceContainer(appContext)
        val (ticker, logger) =
            when {
                // The timer tag is checked first, so work tagged with both runs only the timer
                // ticker.
                tags.contains("TIMER_WORK_TAG") -> Pair(
                    serviceContainer.timerTicker(),
                    TickerLogger(serviceContainer)
                )

                tags.contains("TRACKING_IDLE_TIMER_WORK_TAG") -> Pair(
                    serviceContainer.trackingIdleTicker(),
                    IdleTickerLogger
                )

                else -> return Result.success()
            }

        logger("executing timer")
        ticker.execute()
        logger("executed timer")
        return Result.success()
    }

    /**
     * Returning Log.d's Int gives both loggers the same (String) -> Int type, so either one can
     * fill the same Pair slot.
     */
    private class TickerLogger(private val serviceContainer: ServiceContainer) : (String) -> Int {
        override fun invoke(message: String): Int {
            serviceContainer.logger().log(message)
            return Log.d("WorkerTickerImpl", message)
        }
    }

    private object IdleTickerLogger : (String) -> Int {
        override fun invoke(message: String): Int {
            return Log.d("WorkerTickerImpl", message)
        }
    }
}
