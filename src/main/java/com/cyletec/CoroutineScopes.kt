package com.cyletec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Written from its callers (PearlCordView, AerialMapViewModel): runs block every periodMillis until
 * the returned job or the scope is cancelled, after an optional initial delay.
 */
fun CoroutineScope.launchPeriodically(
    initialDelayMillis: Long? = null,
    periodMillis: Long,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch {
    initialDelayMillis?.let { delay(it) }
    while (isActive) {
        block()
        delay(periodMillis)
    }
}
