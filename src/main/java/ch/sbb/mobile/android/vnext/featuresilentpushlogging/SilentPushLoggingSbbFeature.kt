/*
 * Records silent push message IDs in a local database table and keeps a periodic background job,
 * SilentPushLogWorker, scheduled every 30 minutes while the network is connected. onStartup sets
 * both lateinit fields and schedules the job, so it must run before logSilently; an earlier call
 * throws UninitializedPropertyAccessException. Scheduling and cancelling use the same unique work
 * name, TAG.
 */
package ch.sbb.mobile.android.vnext.featuresilentpushlogging

import feature.Feature
import feature.FeatureId
import feature.SilentPushLogger
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import database.SilentPushLoggingDbTable
import java.util.concurrent.TimeUnit

class SilentPushLoggingSbbFeature : Feature(), SilentPushLogger {
    private lateinit var workManager: WorkManager
    private lateinit var silentPushLoggingDbTable: SilentPushLoggingDbTable

    override fun onStartup(context: Context) {
        workManager = WorkManager.getInstance(context)
        silentPushLoggingDbTable = SilentPushLoggingDbTable(context.applicationContext)


        // start the periodic worker for the logged push messages
        startWorker()
    }

    private fun startWorker() {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val periodicSyncPushMessagesToApi = PeriodicWorkRequest.Builder(
            SilentPushLogWorker::class.java, 30, TimeUnit.MINUTES
        ).setConstraints(constraints).build()
        // KEEP leaves an already scheduled job with this name and its timing untouched, so calling
        // onStartup again does not reset the 30-minute period.
        workManager.enqueueUniquePeriodicWork(TAG, ExistingPeriodicWorkPolicy.KEEP, periodicSyncPushMessagesToApi)

    }

    private fun stopWorker() {
        workManager.cancelUniqueWork(TAG)
    }

    override fun getId(): FeatureId {
        return FeatureId.SILENT_PUSH_LOGGING
    }

    override suspend fun logSilently(messageId: String): Boolean {
        // The Boolean from insertLogEntry is returned unchanged to the caller.
        return silentPushLoggingDbTable.insertLogEntry(messageId)

    }


    companion object {
        /**
         * The class's simple name serves as the unique WorkManager work name, so there is at most
         * one such periodic job.
         */
        private val TAG = SilentPushLoggingSbbFeature::class.java.simpleName

    }

}
