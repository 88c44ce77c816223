/*
 * Uploads locally logged silent-push messages to the backend and removes each one from the local
 * table once its upload succeeds. doWork reads the stored token, loads the batch returned by
 * getTop100, and for each message builds a request with its timestamp formatted as text, sends it,
 * then deletes that row. Any failure is recorded to Crashlytics instead of being thrown. The
 * worker reports success in every case, so rows that failed simply stay in the table for a later
 * run.
 */
package ch.sbb.mobile.android.vnext.featuresilentpushlogging

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import ch.sbb.mobile.android.vnext.common.backend.services.mobserv.MobservService
import ch.sbb.mobile.android.vnext.common.base.AppConstants
import ch.sbb.mobile.android.vnext.common.db.tables.MessageLogTable
import ch.sbb.mobile.android.vnext.common.dto.SilentlyLogRequestDto
import ch.sbb.mobile.android.vnext.common.sharedprefs.ConnectionPrefs
import ch.sbb.mobile.android.vnext.common.utils.DateUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking

class SilentPushLogWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val mobservService: MobservService = MobservService.getInstance(context = applicationContext)
        val connectionPrefs = ConnectionPrefs.getInstance(applicationContext)
        val messageLogTable = MessageLogTable(applicationContext)
        try {
            // requireNotNull throws when no token is stored; the outer catch records that and no
            // message is sent.
            val token = requireNotNull(connectionPrefs.getToken())
            // runBlocking turns the suspend table calls into blocking calls, because Worker.doWork
            // is synchronous and WorkManager runs it on a background thread.
            val messages = runBlocking { messageLogTable.getTop100() }
            messages.forEach {
                val messageId = it.messageId
                val timestamp = it.timestamp
                // Each message has its own try, so one failed upload neither stops the rest nor
                // removes its own row.
                try {
                    // The stored timestamp is treated as seconds, converted to a date-time and
                    // formatted with the REST pattern before sending.
                    val silentlyLogRequestDto = SilentlyLogRequestDto(
                        timestamp = DateUtils.format(
                            DateUtils.toDateTime(
                                timestamp,
                                ChronoUnit.SECONDS
                            ),
                            AppConstants.PATTERN_REST_SECONDS_MILLISECONDS
                        )
                    )
                    runBlocking {
                        mobservService.sendSilentlyLog(
                            token,
                            messageId,
                            silentlyLogRequestDto
                        )
                        // The delete runs only after sendSilentlyLog returns without throwing, so
                        // a failed send leaves the row to be retried.
                        messageLogTable.deleteMessage(messageId)
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(
                        SilentPushLogException("Failed to send silent push logging to backend. MessageId: $messageId. Error: ${e.message}")
                    )
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                SilentPushLogException("Failed to prepare silent push logging. Error: ${e.message}")
            )
        }
        // Success is returned even after recorded errors, so WorkManager does not reschedule this
        // run.
        return Result.success()
    }

    companion object {
        private val logTag = SilentPushLogWorker::class.java.simpleName
    }
}
