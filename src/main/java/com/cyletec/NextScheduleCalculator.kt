package com.cyletec

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stand-in written from its callers: the coroutine launch helpers they call by these names
 * (FragmentUtils, PushPreferences, SuspendTask2, SbbLoadingView, SbbIpvLoadingView).
 */
object NextScheduleCalculator {

    /**
     * Launches [block] in [scope] with [context].
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    /**
     * Launches [block] in [scope] once [delayMillis] have passed.
     */
    @JvmStatic
    fun launchDelayed(scope: CoroutineScope, delayMillis: Long, block: suspend () -> Unit): Job =
        scope.launch {
            delay(delayMillis)
            block()
        }

    /**
     * Launches [block] in [scope] once [delayMillis] have passed.
     */
    @JvmStatic
    fun start(scope: CoroutineScope, delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch {
            delay(delayMillis)
            block()
        }

    /**
     * Runs [block] in [scope] at once and then every [periodMillis] while the scope is active.
     */
    @JvmStatic
    fun launchPeriodicAsync(scope: CoroutineScope, periodMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launchPeriodically(null, periodMillis, block)
}
