/*
 * Runs as a WorkManager coroutine worker that refreshes the stored security element in the
 * background. Settings arrive as JSON in the input data and are parsed when the worker is
 * constructed. doWork stores the outcome of prepareResult in workerResult. prepareResult fails
 * without settings and initialises SwissPassMobileManager when the manager has no settings. Only
 * when forced, or when the manager reports an update as needed, does it request a login token and
 * update the element, succeeding only if both calls return error code 0.
 */
package ch.sbb.spc

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.cyletec.SwissPassMobileManager as ErrorConsumer
import com.google.gson.Gson
import com.cyletec.SwissPassMobileManager
import kotlinx.coroutines.coroutineScope
import org.slf4j.LoggerFactory

internal class SwissPassMobileUpdater(
    private val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    private var settings: SwissPassMobileSettings? = null

    /**
     * A missing or empty settings_json leaves settings null, which prepareResult turns into a
     * failure. Malformed JSON makes Gson throw here, during construction.
     */
    init {
        val json = workerParams.inputData.getString(SETTINGS_JSON)
        if (!json.isNullOrEmpty()) {
            settings = Gson().fromJson(json, SwissPassMobileSettings::class.java)
        }
    }

    /**
     * Starts as failure and holds the outcome of the last doWork run.
     */
    var workerResult: ListenableWorker.Result = ListenableWorker.Result.failure()

    override suspend fun doWork(): Result = coroutineScope {
        workerResult = prepareResult()
        workerResult
    }

    /**
     * Read from FORCE_UPDATE in the input data, with false as the default. A true value skips the
     * update-needed check.
     */
    private val forceUpdate: Boolean = workerParams.inputData.getBoolean(FORCE_UPDATE, false)

    suspend fun prepareResult(): Result {
        LOGGER.info("updater: start")
        // The local copy lets the non-null smart cast hold for the rest of the method.
        val settings = settings
        if (settings == null) {
            LOGGER.error("updater: Settings null")
            return Result.failure()
        }

        // Skipped when the manager already has settings. In that case the worker's own settings
        // are only passed to updateSecurityElement below.
        if (ErrorConsumer.settings == null)
            ErrorConsumer.initialize(
                context,
                settings,
                SwissPassLoginClient.getInstance()
            )

        if (forceUpdate || SwissPassMobileManager.isSecurityElementUpdateNeeded()) {
            val tokenResult = SwissPassLoginClient.getInstance()!!.requestToken()

            // A null result or any non-zero error code ends the run as failure without touching
            // the element. Past this check, the access token must be non-null, or the !! below
            // throws.
            if (tokenResult == null || tokenResult.errorCode != 0) {
                return Result.failure()
            }

            return if (SwissPassMobileManager.updateSecurityElement(
                    settings,
                    tokenResult.accessToken!!
                ).errorCode == 0
            ) {
                Result.success()
            } else {
                Result.failure()
            }
        } else {
            LOGGER.info("updater: SecurityElement update is not needed")
            return Result.success()
        }
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(SwissPassMobileUpdater::class.java)
        internal const val SETTINGS_JSON = "settings_json"
        const val FORCE_UPDATE = "force_update"
    }
}
