/*
 * Refreshes the tickets screen: it clears and publishes the tickets, then loads travelers when
 * online. When online it also runs the optional afterLoad step, loads the travelers again, and
 * turns afterLoad's errors into the loading state and a refundFilter event. Offline, the traveler
 * is set to null and loading ends in success without running afterLoad.
 */
package com.cyletec

import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import ch.sbb.mobile.android.vnext.common.state.ViewState

class TicketTravelerLoader(
    private val viewModel: TicketsViewModel,
    private val afterLoad: (suspend () -> Pair<Throwable?, Throwable?>)?
) {

    suspend fun load() {
        val loadingState = viewModel.loadingState
        val preferencesStore = viewModel.preferencesStore
        val repository = viewModel.repository

        // The result of clearTickets is what the view model receives as its tickets.
        val tickets = repository.clearTickets()
        viewModel.updateTickets(tickets)

        // Connectivity is read once here and decides both the first traveler load and whether
        // afterLoad runs.
        val isConnected = viewModel.analyticsTracker.isConnected()

        // Any failure in getAllTravelers becomes a null traveler rather than an error state.
        val travelerModel: TravelerModel? = if (isConnected) {
            runCatching {
                preferencesStore.getAllTravelers()
            }.getOrNull()
        } else {
            null
        }

        viewModel.setTraveler(travelerModel)

        if (!isConnected) {
            loadingState.value = ViewState.Success
            return
        }

        // When afterLoad is null, both errors are null and loading ends in Success.
        val maybeAfterLoadResult = afterLoad?.invoke()
        val afterLoadBookingError = maybeAfterLoadResult?.first
        val afterLoadPaymentPassError = maybeAfterLoadResult?.second

        // Travelers are loaded again once the follow-up work has finished
        val reloadedTravelerModel = runCatching {
            preferencesStore.getAllTravelers()
        }.getOrNull()

        viewModel.setTraveler(reloadedTravelerModel)

        // Only the booking error, the first element of afterLoad's pair, can turn the state into
        // Error.
        var state: ViewState = ViewState.Success
        afterLoadBookingError?.let {
            state = ViewState.Error(ErrorFactory.fromThrowable(it))
        }
        // Either it will set success, or error (if any)
        loadingState.value = state

        // The payment pass error is published after the loading state is set and never changes
        // that state.
        afterLoadPaymentPassError?.let {
            viewModel.refundFilter.publish(ErrorFactory.fromThrowable(it))
        }
    }
}
