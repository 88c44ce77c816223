package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.DepartureTableModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Suspending block shared by several callers. [kind] selects the work to run; [longArg] is a record
 * id. The kinds that no file of the tree builds stand in DepartureLoadingCoroutineLibrary, out of
 * the build.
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

    /** The form the Java launch sites build, with the (unused) completion before the kind. */
    constructor(target: Any?, longArg: Long, completion: Continuation<*>?, kind: Int) : this(target, longArg, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            1 -> {
                val viewModel = target as StationSearchViewModel
                val store = viewModel.repository
                // Kind 2 runs on the IO dispatcher; a missing record ends in
                // RecordNotFoundException thrown to this caller.
                val model = withContext(
                    Dispatchers.IO,
                    DepartureLoadingCoroutine(store, longArg, 2)
                ) as DepartureTableModel
                // A null filter becomes an empty set, so observers never see null.
                viewModel.contentState.value = model.filter ?: emptySet<TransportType>()
                viewModel.fromPlace.value = model.departureStation
                viewModel.toPlace.value = model.directionStation
                Unit
            }
            2 -> {
                val store = target as TicketConfigRepository
                // The id is passed as a selection argument, and only the first matching row is
                // read.
                val cursor = store.query(null, "_id = ?", arrayOf(longArg.toString()), null)
                try {
                    if (!cursor.moveToFirst()) {
                        throw RecordNotFoundException()
                    }
                    TicketConfigRepository.readDepartureTable(store, cursor)
                } finally {
                    cursor.close()
                }
            }
            else -> {
                // Any kind other than 1 and 2 lands here: the traveler delete that LambdaDispatcher
                // kind 12 launches. Its view model is TravelerListViewModel ("SavedItemsViewModel"),
                // whose deleteTraveler deletes the traveler and reads the list again.
                (target as TravelerListViewModel).deleteTraveler(longArg)
                Unit
            }
        }
    }
}
