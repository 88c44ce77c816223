package ch.datatrans.payment

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs the given suspend [block].
 */
internal class SuspendBlockRunner(private val block: suspend () -> Unit) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun run(scope: CoroutineScope) {
        // Exceptions thrown by block propagate to the caller of run.
        block()
    }
}
