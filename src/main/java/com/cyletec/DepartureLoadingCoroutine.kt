package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Suspending block shared by several callers. [kind] selects the work to run; [longArg] is a delay in
 * milliseconds for kinds 0 and 5 and a record id otherwise.
 */
class DepartureLoadingCoroutine(
    private val target: Any?,
    private val longArg: Long,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Same fields as the primary constructor, with the first two parameters in the other order.
     */
    constructor(longArg: Long, target: Any?, kind: Int) : this(target, longArg, kind)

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
            1 -> {
                val viewModel = target as DepartureTableViewModel
                val store = viewModel.departureTableStore
                // Kind 2 runs on the IO dispatcher; a missing record ends in
                // RecordNotFoundException thrown to this caller.
                val model = withContext(
                    Dispatchers.IO,
                    DepartureLoadingCoroutine(store, longArg, 2)
                ) as DepartureTableModel
                // A null filter becomes an empty set, so observers never see null.
                viewModel.filter.value = model.filter ?: emptySet()
                viewModel.departureStation.value = model.departureStation
                viewModel.directionStation.value = model.directionStation
                Unit
            }
            2 -> {
                val store = target as DepartureTableStore
                // The id is passed as a selection argument, and only the first matching row is
                // read.
                val cursor = store.query(selection = "_id = ?", selectionArgs = arrayOf(longArg.toString()))
                if (!cursor.moveToFirst()) {
                    throw RecordNotFoundException()
                }
                store.readModel(cursor)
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
            else -> {
                // Any kind other than 0 to 5 lands here.
                val viewModel = target as SavedItemsViewModel
                val state = viewModel.state
                try {
                    val repository = viewModel.repository
                    withContext(Dispatchers.IO) { repository.delete(longArg) }
                    // The deleted item is removed from the current list rather than reloading it;
                    // null data gives an empty list.
                    val items = (viewModel.uiState.flow.value as DepartureTableState).dataOrNull() as List<*>?
                    val remaining = items?.filter { (it as SavedItem).id != longArg } ?: emptyList()
                    state.value = CachedOutcome(remaining)
                } catch (e: Exception) {
                    state.value = FailedState(ErrorMapper.map(e), true)
                }
                Unit
            }
        }
    }
}
