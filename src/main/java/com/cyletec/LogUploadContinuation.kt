/*
 * Runs one of two suspending jobs chosen by kind: uploading a RemoteLogger's stored logs and
 * logging the outcome, or animating a ListAutoScroller from first to second.
 */
package com.cyletec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspending block that either uploads the stored logs of a [RemoteLogger] to the server ([kind] 0) or animates a
 * [ListAutoScroller] from [first] to [second].
 */
class LogUploadContinuation(
    private val target: Any,
    private val first: Int,
    private val second: Int,
    private val kind: Int
) {

    /**
     * Any kind other than 0 scrolls; a target of the wrong type makes the cast throw.
     */
    suspend operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> uploadLogs(target as RemoteLogger)
            else -> animateScroll(target as ListAutoScroller, receiver)
        }
    }

    private suspend fun uploadLogs(logger: RemoteLogger) {
        // A null or empty result ends the upload without a log entry.
        val logs = withContext(Dispatchers.IO) { logger.loadStoredLogs() }
        if (!logs.isNotNullOrEmpty()) {
            return
        }
        // Any Exception from either client is caught and logged, not passed to the caller.
        try {
            if (logger.isNewUploadEnabled) {
                logger.logUploadClient.upload(logs)
            } else {
                logger.legacyLogUploadClient.upload(logs)
            }
            logger.log(
                LogEntry("Successfully uploaded ${logs.size} logs to server.", first, second, listOf("SUCCESSFULL_UPLOAD")),
                false
            )
        } catch (e: Exception) {
            logger.log(
                LogEntry(
                    "Failed to upload ${logs.size} logs to server with exception ${e.message}.",
                    first,
                    second,
                    emptyList()
                ),
                false
            )
        }
    }

    private suspend fun animateScroll(scroller: ListAutoScroller, scope: Any?) {
        // Each animated value goes to scrollTo with the receiver given to invoke.
        val onValue: (Int) -> Unit = { value -> scroller.scrollTo(scope, value) }
        val easing = scroller.scrollSettings.value.easing
        // Animates over 100 ms from the first to the second value.
        animateBetween(onValue, first, second, 100, easing)
    }
}
