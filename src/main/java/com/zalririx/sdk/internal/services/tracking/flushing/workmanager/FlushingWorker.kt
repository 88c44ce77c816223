/*
 * Runs one background flush of a tracker's queued events, reading the tracker id, interval and
 * late-events flag from the input Data that buildInputData writes. doWork takes the notifier,
 * flusher and scheduler from the SDK component. It then either flushes late events once and resets
 * the dequeue worker, or does a regular flush, broadcasts its outcome and either cancels the
 * tracker's scheduled work or enqueues the next run. The notifier field is state set at the start
 * of doWork, so the two private helpers must only run after that. Any thrown error makes
 * WorkManager retry the run.
 */
package com.zalririx.sdk.internal.services.tracking.flushing.workmanager

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.services.tracking.domain.TrackerId
import com.zalririx.sdk.internal.EventNotifier
import com.zalririx.sdk.internal.GlobalStateReset
import com.zalririx.sdk.internal.MultipleEventsBatchesFlusher

class FlushingWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            val zalririxSdkComponent = GlobalStateReset.get(applicationContext)
            // Must be assigned before performFlush or publishLateEventsResult run, since both read
            // this lateinit field.
            notifier = zalririxSdkComponent.notifier()
            val flusher = zalririxSdkComponent.eventsFlusher()
            val scheduler = zalririxSdkComponent.flushScheduler()

            // A missing tracker id fails the !! check, and the throw ends in the catch below as a
            // retry.
            val trackerId = TrackerId.create(inputData.getString(TRACKER_ID_KEY)!!)
            val eventsAreLate = inputData.getBoolean("LATE_EVENTS_KEY", false)
            // Falls back to 30_000 ms, so Data without the interval key reschedules every 30
            // seconds.
            val interval =
                Duration.ofMillis(inputData.getLong(INTERVAL_KEY, 30_000L))

            if (eventsAreLate) {
                publishLateEventsResult(trackerId, flusher)
                // Late events are flushed once; only the dequeue worker is reset afterwards.
                scheduler.resetDequeueWorker()
                Result.success()
            } else {
                val flushResult = performFlush(trackerId, flusher)
                // A closed tracker, or one whose close has just been sent, needs no more flushes,
                // so its pending work is cancelled instead of re-enqueued.
                if (flushResult == MultipleEventsBatchesFlusher.FlushResult.ERROR_TRACKER_CLOSED ||
                    flushResult == MultipleEventsBatchesFlusher.FlushResult.SUCCESS_CLOSE_SENT
                ) {
                    scheduler.cancel(trackerId)
                    return Result.success()
                }
                // Any other outcome schedules the next flush for this tracker
                scheduler.enqueue(trackerId, interval)
                return Result.success()
            }
        } catch (ex: Throwable) {
            // Catches every Throwable, including failures from the component lookup or the
            // scheduler, and asks WorkManager to run this work again.
            Result.retry()
        }
    }

    /**
     * Flushes once and broadcasts a notification keyed by the outcome, then returns the same
     * result so doWork can decide whether to reschedule.
     */
    private fun performFlush(
        trackerIdHolder: TrackerId,
        flusher: MultipleEventsBatchesFlusher,
    ): MultipleEventsBatchesFlusher.FlushResult {
        val flushResult = flusher.flushEvents(trackerIdHolder)

        when (flushResult) {
            // ALREADY_IN_USE is reported with the same notification as a plain success.
            MultipleEventsBatchesFlusher.FlushResult.SUCCESS,
            MultipleEventsBatchesFlusher.FlushResult.ALREADY_IN_USE,
            -> {
                notifier.notify(
                    "com.zalririx.sdk.events.PUBLISHING_EVENT_CALLED",
                    trackerIdHolder,
                )
            }

            MultipleEventsBatchesFlusher.FlushResult.SUCCESS_CLOSE_SENT -> {
                notifier.notify(
                    "com.zalririx.sdk.events.PUBLISHING_EVENT_CLOSED_SENT",
                    trackerIdHolder,
                )
            }

            MultipleEventsBatchesFlusher.FlushResult.SUCCESS_CHECKOUT_SENT -> {
                notifier.notify(
                    "com.zalririx.sdk.events.PUBLISHING_EVENT_CHECKOUT_SENT",
                    trackerIdHolder,
                )
            }

            MultipleEventsBatchesFlusher.FlushResult.ERROR -> {
                notifier.notify(
                    "com.zalririx.sdk.events.PUBLISHING_EVENT_FLUSHING_EVENTS_FAILED",
                    trackerIdHolder,
                )
            }

            MultipleEventsBatchesFlusher.FlushResult.ERROR_TRACKER_CLOSED -> {
                notifier.notify(
                    "com.zalririx.sdk.events.PUBLISHING_EVENT_TRACKER_NOT_ACTIVE",
                    trackerIdHolder,
                )
            }

            else -> {}
        }

        return flushResult
    }

    /**
     * Flushes with the late-events flag set and reports only done or failed: every result other
     * than SUCCESS, including close or checkout sent, is reported as failed.
     */
    private fun publishLateEventsResult(
        trackerIdHolder: TrackerId,
        flusher: MultipleEventsBatchesFlusher,
    ) {
        when (flusher.flushEvents(trackerIdHolder, true)) {
            MultipleEventsBatchesFlusher.FlushResult.SUCCESS -> {
                notifier.notify(
                    "com.zalririx.sdk.events.PUBLISHING_LATE_EVENT_FLUSHING_EVENTS_DONE",
                    trackerIdHolder,
                )
            }

            else -> {
                notifier.notify(
                    "com.zalririx.sdk.events.PUBLISHING_LATE_EVENT_FLUSHING_EVENTS_FAILED",
                    trackerIdHolder,
                )
            }
        }
    }

    /**
     * Set in doWork; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var notifier: EventNotifier

    companion object {
        const val TRACKER_ID_KEY = "TRACKER_ID_KEY"
        private const val INTERVAL_KEY = "INTERVAL_KEY"
        private const val START_IMMEDIATELY_KEY = "START_IMMEDIATELY_KEY"
        const val LATE_EVENTS_KEY = "LATE_EVENTS_KEY"

        /**
         * Packs the arguments under the key names that doWork and SchedulingWorker read back; the
         * interval is stored as whole milliseconds, and the start-immediately flag is not read by
         * this worker but by SchedulingWorker.
         */
        fun buildInputData(
            trackerId: TrackerId,
            interval: Duration,
            startImmediately: Boolean,
            isLateEvents: Boolean,
        ): Data {
            return Data.Builder().run {
                putString(TRACKER_ID_KEY, trackerId.value())
                putLong(INTERVAL_KEY, interval.toMillis())
                putBoolean(START_IMMEDIATELY_KEY, startImmediately)
                putBoolean(LATE_EVENTS_KEY, isLateEvents)
                build()
            }
        }
    }
}
