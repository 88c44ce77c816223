/*
 * Background work that reports each pending silent-push log entry to the backend. For every entry
 * it formats the entry's timestamp, builds a request and runs the send call synchronously, with a
 * callback from the store attached for that message id so the store can react to the outcome. A
 * failure for one entry is recorded to Crashlytics and logged, and the loop moves on to the next
 * entry.
 */
package ch.sbb.mobile.android.vnext.featuresiltepushlogging

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import authentication.AuthTokenProvider
import ch.sbb.mobile.android.repository.common.travelbuddy.dto.SilentlyLogRequestDto
import com.google.firebase.crashlytics.FirebaseCrashlytics
import datetime.format
import datetime.fromEpoch
import java.time.temporal.ChronoUnit
import silentpush.PushLogApi
import silentpush.PushLogException
import silentpush.PushLogStore

class SilentPushLogWorker(appContext: Context, workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {

    companion object {
        private val TAG = SilentPushLogWorker::class.java.simpleName
    }

    override fun doWork(): Result {
        val pushLogApi = PushLogApi(applicationContext)
        val tokenProvider = AuthTokenProvider(applicationContext)
        val pushLogStore = PushLogStore.getInstance(applicationContext)
        pushLogStore.pendingLogs().forEach {
            val messageId = it.messageId()
            val timestamp = it.timestamp()
            try {
                // The stored timestamp is read as seconds since the epoch before it is formatted
                // as text.
                val textDateFormat = timestamp.fromEpoch(ChronoUnit.SECONDS).format()
                val request = SilentlyLogRequestDto(textDateFormat)
                pushLogApi.sendSilentlyLog(tokenProvider.token(), messageId, request)
                        .attach(pushLogStore.callbackFor(messageId))
                        .execute()
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(
                        PushLogException("Failed to send silent push logging to backend. MessageId: $messageId. Error: ${exception.message}"))
                Log.e(TAG, exception.message, exception)
            }
        }
        // Success is returned even when some sends failed, so WorkManager does not retry this run.
        return Result.success()
    }
}
