package com.cyletec

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The place search of the ticketing screen's departure and destination input (DepDestListener, over
 * CheckoutViewModel): a typed query's locations become the search results, a blank query leaves the
 * stored lists only (recent, favourite and suggested places); the list is rebuilt and the loading
 * flag cleared either way. A failed search keeps the previous results.
 */
class DepDestPlaceSearch(
    private val viewModel: CheckoutViewModel,
    private val query: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val found = if (query.isBlank()) {
                emptyList()
            } else {
                viewModel.eventSink.fetchLocations(query, null, null).places.map { it.toPlace() }
            }
            viewModel.searchPlaces.clear()
            viewModel.searchPlaces.addAll(found)
            CheckoutViewModel.rebuildItemList(viewModel)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.warn(e)
        } finally {
            viewModel.isLoading.value = false
        }
    }
}
