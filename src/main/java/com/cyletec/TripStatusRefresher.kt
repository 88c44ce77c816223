/*
 * Recomputes each trip connection's ticket state inside an atomic update of the connections flow,
 * fetching the saved trips within the update block. Non-trip items pass through unchanged.
 * Cancellation is rethrown so the coroutine stops, while any other failure is logged and leaves
 * the list unchanged.
 */
package com.cyletec

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

/**
 * Refreshes the status (saved, not saved, expired) of all connections.
 */
internal suspend fun refreshTripStatuses(viewModel: ConnectionOverviewViewModel) {
    try {
        viewModel.connections.update { connectionItems ->
            // Nothing to refresh without trip connections
            if (connectionItems.isEmpty() || connectionItems.none { it is TripConnectionItem }) return
            // The early return above is a non-local return from the function, so it writes
            // nothing. update may run this block again if the list changes concurrently, and each
            // run fetches the trips again.
            val trips: List<SavedTrip> = viewModel.timeProvider.fetchSavedTrips()

            connectionItems
                .map { connectionItem ->
                    if (connectionItem is TripConnectionItem) {
                        updateConnection(connectionItem, viewModel, trips)
                    } else {
                        connectionItem
                    }
                }
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Log.w("ConnectionOverview", "Refreshing trip statuses failed", exception)
    }
}

private fun updateConnection(
    connection: TripConnectionItem,
    viewModel: ConnectionOverviewViewModel,
    trips: List<SavedTrip>
): ConnectionItem {
    val appTrip = viewModel.tripsById[connection.itemId]
    // Order matters: an unknown or expired trip is EXPIRED even when a saved trip matches its
    // tripId. Otherwise the first matching saved trip supplies the appId.
    return when {
        // Mark as expired if the trip is unknown or expired
        appTrip == null || appTrip.isExpired -> {
            connection.copy(ticketState = TicketState.EXPIRED)
        }
        // Saved if a matching saved trip exists
        trips.firstOrNull { it.tripId == connection.tripId } != null -> {
            connection.copy(
                appId = trips.first { it.tripId == connection.tripId }.appId,
                ticketState = TicketState.SAVED
            )
        }
        else -> {
            connection.copy(ticketState = TicketState.NOT_SAVED)
        }
    }
}
