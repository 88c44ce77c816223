/*
 * Opens the detail screen for a tapped trip from the connection overview. It looks up the trip by
 * the item's id and asks the view model whether to go on, then swaps the host's screen for a
 * detail fragment built from the item's state.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.DidComeFrom

class ConnectionOverviewOpener(
    private val host: ConnectionOverviewFragment,
    private val item: TripItem,
) {
    suspend fun open() {
        val cacheTrip = host.viewModel.getTripById(item.itemId)

        // A null item id gets a fresh random id and marks the trip as cached.
        val tripStateId = item.id ?: randomUuid()
        val isCachedTrip = item.id == null
        val navigating = host.viewModel
            .checkAndRefreshTrip(cacheTrip, tripStateId, isCachedTrip)

        if (navigating) {
            with(host) {
                val searchMode = viewModel.searchTime.mode
                val didComeFrom = DidComeFrom.ConnectionOverview(
                    tripStateId,
                    (item as ConnectionItem).state,
                    DetailItemType.DETAIL,
                    searchMode,
                )
                replaceWithTransitions(connectionDetailFragmentOf(didComeFrom), ConnectionDetailFragment.CLASS_NAME, null)
            }
        }
    }
}
