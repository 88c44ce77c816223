/*
 * Loads the trip id for one item and, if there is one, passes it with the item's connections to
 * the fragment's connection selection.
 */
package com.cyletec

internal class ParkAndRailOfferLambda(
    private val tripOfferSelectionFragment: TripOfferSelectionFragment,
    private val singleItem: SingleItem,
) {
    suspend fun invokeSuspend(): Unit {
        // A null trip id ends the step before any connection is selected.
        val tripId = TripOfferSelectionFragment.loadTripId(tripOfferSelectionFragment, singleItem) ?: return
        TripOfferSelectionFragment.selectConnection(
            tripOfferSelectionFragment,
            singleItem.connections(),
            IndexedAction(21, tripOfferSelectionFragment, tripId),
        )
    }
}
