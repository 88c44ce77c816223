/*
 * Wraps an upstream flow so that an action runs once collection ends. On failure the action gets
 * the thrown cause through a FailedCollector, and the original exception is then rethrown. On
 * normal completion it gets null and runs on a collector checked against the current coroutine
 * context.
 */
package com.cyletec

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.coroutineContext

internal class CatchFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend FlowCollector<T>.(Throwable?) -> Unit,
) : Flow<T> {

    override suspend fun collect(value: FlowCollector<T>) {
        try {
            upstream.collect(value)
        } catch (e: Throwable) {
            FailedCollector(e).invokeActionSafely(action, e)
            throw e
        }
        // Normal completion: run the action with no cause on a context-checked collector.
        val checkedCollector = CheckedCollector(value, coroutineContext)
        try {
            checkedCollector.action(null)
        } finally {
            // Runs in finally, so the checked collector is released even when the action throws.
            checkedCollector.releaseIntercepted()
        }
    }
}
