/*
 * Uploads telemetry events up to a given epoch-millisecond instant, read from input Data under
 * "upTo", through the SDK component's TelemetrySender. A send failure asks WorkManager to retry,
 * and the attempt count caps how often that happens.
 */
package com.zalririx.sdk.internal.telemetry

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.ZalririxSdkComponent
import com.zalririx.sdk.internal.GlobalStateReset
import com.zalririx.sdk.internal.TelemetrySender
import com.zalririx.sdk.internal.telemetry.SendOutcome

/**
 * A worker performing the telemetry upload in background.
 */
class TelemetryWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    private val logTag: String = "TelemetryWorker"

    /**
     * Worker method launched by the Work Manager.
     */
    override suspend fun doWork(): Result {

        val upTo = inputData.getLong("upTo", 0)
        val maxRetries = inputData.getInt("maxretries", 5)

        // runAttemptCount starts at 0, so with the default of 5 the work runs up to six times and
        // the seventh run fails without sending.
        if (runAttemptCount > maxRetries) {
            return Result.failure()
        }
        // 0 is the value getLong returns when "upTo" is absent, so a missing or zero cutoff ends
        // as failure.
        if (upTo == 0L) {
            return Result.failure()
        }
        val uptoInstant = Instant.ofEpochMilli(upTo) ?: return Result.failure()

        val component: ZalririxSdkComponent = GlobalStateReset.get(applicationContext)
        val sender: TelemetrySender = component.telemetrySender()

        return when (sender.sendEvents(uptoInstant)) {
            is SendOutcome.Success<*> -> {
                Result.success()
            }

            is SendOutcome.Failure<*> -> {
                Result.retry()
            }
        }
    }
}
