/*
 * Hands a flush request from its input Data to FlushingWorkScheduler and returns the id of the
 * work request that was created. The keys it reads match those written by
 * FlushingWorker.buildInputData, including its own private copies of the interval and
 * start-immediately key names, which must keep the same strings.
 */
package com.zalririx.sdk.internal.services.tracking.flushing.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import java.util.UUID

class SchedulingWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {
    private val scheduler = FlushingWorkScheduler(WorkManager.getInstance(appContext))

    override fun doWork(): Result {
        return try {
            val trackerId = TrackerId.create(inputData.getString(FlushingWorker.TRACKER_ID_KEY)!!)
            val interval =
                Duration.ofMillis(inputData.getLong(INTERVAL_KEY, 30_000L))
            val startImmediately = inputData.getBoolean(START_IMMEDIATELY_KEY, false)
            val lateEvents = inputData.getBoolean(FlushingWorker.LATE_EVENTS_KEY, false)

            val flushingRequestId =
                scheduler.enqueue(trackerId, interval, startImmediately, lateEvents)

            // The new request's UUID is passed on as output Data under FLUSHING_REQUEST_ID_KEY, as
            // a string.
            Result.success(buildRequestIdInputData(requestId = flushingRequestId))
        } catch (ex: Throwable) {
            // Unlike FlushingWorker, any error here ends the work as failed rather than retried.
            Result.failure()
        }
    }

    private fun buildRequestIdInputData(requestId: UUID): Data {
        return Data.Builder().run {
            putString(FLUSHING_REQUEST_ID_KEY, requestId.toString())

            build()
        }
    }

    companion object {
        private const val INTERVAL_KEY = "INTERVAL_KEY"
        private const val START_IMMEDIATELY_KEY = "START_IMMEDIATELY_KEY"
        private const val FLUSHING_REQUEST_ID_KEY = "FLUSHING_REQUEST_ID_KEY"
    }
}
