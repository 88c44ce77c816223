/*
 * Suspends, then always reports that a retry should happen.
 */
package com.cyletec

suspend fun attemptWithRetry(
    collector: FunctionHolder,
    cause: Throwable,
    attempt: Long
): Boolean {
    Ticker.getInstance()
    val baseDelay = 30000L
    // The delay grows by 30000 ms per attempt up to RetryBackoff.MAX_DELAY_MILLIS; attempt 2 waits
    // 60000 ms unless the cap is lower.
    CoroutineDelay.delay(minOf(attempt * baseDelay, RetryBackoff.MAX_DELAY_MILLIS))
    return true
}
