package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The kinds of DepartureLoadingCoroutine that no file of the tree builds (0, a delayed action; 3 and
 * 4, an entry store insert and delete; 5, a wait timeout), moved out of it as they stand; this file
 * stays out of the build.
 */
class DepartureLoadingCoroutineLibrary(
    private val target: Any?,
    private val longArg: Long,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                try {
                    delay(longArg)
                    @Suppress("UNCHECKED_CAST")
                    (target as suspend () -> Any?).invoke()
                } catch (e: CancellationException) {
                    // a cancelled delayed action is dropped silently
                }
                Unit
            }
            3 -> {
                val entry = StoreEntry(null, 0, true, 1L, longArg)
                val store = (target as EntryCreator).store
                withContext(Dispatchers.IO) { store.insert(entry) }
            }
            4 -> {
                val viewModel = target as EntryListViewModel
                val store = viewModel.store
                withContext(Dispatchers.IO) { store.delete(longArg) }
                // Runs only after the delete has finished.
                viewModel.reload()
                Unit
            }
            5 -> {
                // Total wait is longArg ms: 500 gives 492 then 8. Below 8 the first delay returns
                // at once, so the wait is 8 ms.
                delay(longArg - 8L)
                delay(8L)
                (target as TimeoutWaiter).continuation?.resumeWith(Result.failure(WaitTimeoutException(longArg)))
                Unit
            }
            else -> Unit
        }
    }
}
